package app.customers

import android.os.Looper
import androidx.lifecycle.LiveData
import app.customers.delete.CustomerDeleteViewModel
import app.customers.edit.UpdateCustomerCoroutine
import app.customers.edit.addNewCustomer
import app.preferences.SharedPreferenceStore
import app.repository.ConversationRepository
import app.repository.CustomerRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteViewModelCallback
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditViewModel
import conversation.CustomerFragment.Contact
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendSession

/**
 * The phonebook's customer jobs through the app's view models and CustomerRepositoryImpl, against the
 * backend stand-in: add, edit, browse and search, delete.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest {

    @get:Rule
    val backend = BackendSession()

    private val repository by lazy {
        CustomerRepositoryImpl(backend.authService, UserPhoneNumberRepositoryImpl(SharedPreferenceStore(), backend.authService))
    }

    /** Chats are not touched by these jobs (no chat is deleted with a customer here). */
    private val chats = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationRepository::class.java)) { _, _, _ -> null } as ConversationRepository

    private fun <T> LiveData<T>.await(until: (T?) -> Boolean = { it != null }): T? {
        var seen: T? = null
        observeForever { seen = it }
        val end = System.currentTimeMillis() + 10_000
        while (!until(seen) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return seen
    }

    private fun phone(number: String) = Contact(number, number, "MAIN", ContactMedium.PHONE, false)

    private fun add(first: String, last: String, number: String): Customer {
        val form = CustomerEditViewModel(repository, chats, null, null, number, null, CustomerSelectionMode.MANAGE, SharedPreferenceStore())
        runBlocking { form.addNewCustomer(Customer("", first, last, contacts = listOf(phone(number)))) }
        assertEquals(true, form.customerSaved.await())
        return form.savedCustomer.await()!!
    }

    private fun browse(query: String? = null): List<String?> {
        val phonebook = CustomersViewModel(repository, CustomerSelectionMode.MANAGE)
        if (query == null) phonebook.fetchCustomers(true) else runBlocking { phonebook.searchCustomers(query) }
        return phonebook.customers.await { !it.isNullOrEmpty() }!!.map { it.customer.fullName }
    }

    @Test
    fun addBrowseAndSearch() {
        add("Zoe", "Adams", "+447700900201")
        add("Ann", "Lee", "+447700900202")

        assertEquals(listOf("Zoe Adams", "Ann Lee"), browse()) // by family name
        assertEquals(listOf("Ann Lee"), browse("ann"))
    }

    @Test
    fun editCustomer() {
        val ann = add("Ann", "Lee", "+447700900202")
        val form = CustomerEditViewModel(repository, chats, ann, null, "", null, CustomerSelectionMode.MANAGE, SharedPreferenceStore())

        runBlocking { UpdateCustomerCoroutine(form, ann.copy(familyName = "Wong", customerContacts = listOf(phone("+447700900202"))))() }

        assertEquals("Ann Wong", form.updatedCustomer.await()?.fullName)
        assertEquals(listOf("Ann Wong"), browse())
    }

    @Test
    fun deleteCustomer() {
        val ann = add("Ann", "Lee", "+447700900202")
        add("Bob", "Stone", "+447700900203")
        var deleted = false
        val dialog = CustomerDeleteViewModel(repository, chats, ann.customerId, object : CustomerDeleteViewModelCallback {
            override fun onSuccess() { deleted = true }
            override fun onFailure(exception: Exception) = throw exception
        })

        dialog.toggleDeleteAllChats(false)
        dialog.onDeleteCustomerClick()

        dialog.deleteSignal.await { deleted }
        assertEquals(true, deleted)
        assertEquals(listOf("Bob Stone"), browse())
    }
}
