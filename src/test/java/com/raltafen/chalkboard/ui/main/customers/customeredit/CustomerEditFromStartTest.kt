package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.CustomerNavigator
import app.navigation2.CustomerSelectionCoordinator
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteDialog
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import conversation.CustomerFragment.Contact
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn

/**
 * Jobs 51, 52 and 54 from the app's start: the phonebook's "add new customer" form; a customer's profile, its
 * "edit" and the form's save; the form's "delete" and its confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerEditFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private val store get() = BackendServer.store

    @Suppress("UNCHECKED_CAST")
    private fun customers(): List<Obj> = store.biz(store.userByEmail("ann@example.com")!!)["_customers"] as List<Obj>

    private inline fun <reified T> MainActivity.screen(): T {
        val host = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            host.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
        }
    }

    private fun MainActivity.form(): CustomerEditFragment = standIn.waitFor { screen<CustomerEditFragment>().takeIf { it.binding != null } }

    /** A stored customer, as the phonebook hands it on. */
    private fun storedCustomer(): Customer {
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        val id = customers().single()["id"] as String
        return Customer(id, "", "Zoe", "Adams", "", "", "", "", listOf(Contact("+447700900201", "+447700900201", "MAIN", ContactMedium.PHONE, false)))
    }

    @Test
    fun addACustomer() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        GlobalContext.get().get<CustomerSelectionCoordinator>().openNewCustomer(main.navController, "+447700900201", CustomerSelectionMode.MANAGE)

        val form = main.form()
        assertEquals(listOf("+447700900201"), form.phoneAdapter.items.map { it.text })
        form.binding!!.editTextFirstName.setText("Zoe")
        form.binding!!.editTextLastName.setText("Adams")
        form.binding!!.saveButton.performClick()

        val saved = standIn.waitFor { customers().firstOrNull() }
        assertEquals(listOf("Zoe", "Adams"), listOf(saved["givenName"], saved["familyName"]))
        // Saved in the phonebook's mode, the form closes.
        standIn.waitFor { main.navController.currentDestination?.takeIf { it.id != com.raltafen.chalkboard.R.id.customerDetailsFragment } }
    }

    @Test
    fun editACustomerFromItsProfile() {
        standIn.setUpOwner("ann@example.com")
        val customer = storedCustomer()
        val main = standIn.startMain()
        GlobalContext.get().get<CustomerNavigator>().showCustomerSelection(main.navController, customer, CustomerSelectionMode.MANAGE)
        main.screen<CustomerProfileDialog>().binding!!.editButton.performClick()

        val form = main.form()
        assertEquals("Adams", form.binding!!.editTextLastName.text.toString())
        form.binding!!.editTextLastName.setText("Brown")
        form.binding!!.saveButton.performClick()

        assertEquals("Brown", standIn.waitFor { customers().single()["familyName"].takeIf { it == "Brown" } })
        // The profile sheet closed when the form opened; saved in the phonebook's mode, the form closes too.
        standIn.waitFor { main.navController.currentDestination?.takeIf { it.id != com.raltafen.chalkboard.R.id.customerDetailsFragment } }
    }

    @Test
    fun deleteACustomerFromTheForm() {
        standIn.setUpOwner("ann@example.com")
        val customer = storedCustomer()
        val main = standIn.startMain()
        GlobalContext.get().get<CustomerNavigator>().openCustomerSelectionDialog(main.navController, customer, CustomerSelectionMode.MANAGE, false)
        main.form().binding!!.deleteButton.performClick()

        val confirm = main.screen<CustomerDeleteDialog>()
        assertTrue(confirm is DialogFragment)
        confirm.binding!!.confirmButton.performClick()
        standIn.waitFor { customers().takeIf { it.isEmpty() } }
    }
}
