package app.evvato.internal

import android.content.Context
import android.os.Looper
import android.provider.ContactsContract
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.preferences.SharedPreferenceStore
import app.repository.ContactsRepositoryImpl
import app.repository.ContactsRepositoryImplTest
import app.repository.CustomerRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendSession

/** Import a contact of the address book, with its chosen number, as a customer: the import screen's view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactsImportJobTest {

    @get:Rule
    val backend = BackendSession()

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

    @Test
    fun importsTheSelectedContactWithItsNumber() {
        Robolectric.setupContentProvider(ContactsRepositoryImplTest.AddressBook::class.java, ContactsContract.AUTHORITY)
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        val screen = MultiSelectContactsImportViewModel(backend.authService, ContactsRepositoryImpl(resolver))

        runBlocking { screen.fetchContacts() }
        val ann = screen.contacts.value!!.single()
        ann.isSelected = true
        ann.selectedNumber = ann.contact.phoneNumbers!!.single()
        screen.selectedACustomer(ann)
        screen.selectedContacts.await()
        screen.importSelectedContacts()

        assertEquals(1, screen.importResult.await()?.numberOfImportedCustomers)
        val customers = runBlocking {
            CustomerRepositoryImpl(backend.authService, UserPhoneNumberRepositoryImpl(SharedPreferenceStore(), backend.authService)).refetchLists(true)
        }.customers!!
        assertEquals(listOf("Ann Lee" to "+44 7700 900123"), customers.map { it.fullName to it.primaryPhone })
    }
}
