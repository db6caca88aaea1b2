package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.customers.PhonebookCustomersFragment
import app.navigation2.CustomerNavigator
import backend.BackendServer
import backend.Obj
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteDialog
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.phonebook.PhonebookFragment
import customerlist.CustomerListItem
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/**
 * From the app's start: the phonebook's "add new customer" form with every field, and the saved
 * customer's profile; a phonebook row's form (edit) and its save; the form's refusals and its unsaved-changes check;
 * the form's "delete" and its confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerEditFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    /**
     * Read on every use, so it always refers to BackendServer's current store.
     */
    private val store get() = BackendServer.store

    /**
     * The owner's customers, stored under "_customers" on the business record. The owner must
     * already exist, or the `!!` throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun customers(): List<Obj> = store.biz(store.userByEmail("ann@example.com")!!)["_customers"] as List<Obj>

    /**
     * Identities of one medium, in stored order. For storeCustomer's record, "PHONE" gives
     * ["+447700900201", "+447700900202"].
     */
    @Suppress("UNCHECKED_CAST")
    private fun Obj.contacts(medium: String) = (this["customerContacts"] as List<Obj>).filter { it["medium"] == medium }.map { it["identity"] }

    /**
     * Each poll first advances the main looper by 50 ms, which runs work and delays the app has
     * posted, then reads the value.
     */
    private fun <T> waitFor(value: () -> T?): T = standIn.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()
    }

    /**
     * The activity must have exactly one NavHostFragment. The last fragment of type T among its
     * children is taken as the newest one.
     */
    private inline fun <reified T> MainActivity.screen(): T {
        val host = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return waitFor { host.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull() }
    }

    private fun MainActivity.form(): CustomerEditFragment = waitFor { screen<CustomerEditFragment>().takeIf { it.binding != null } }

    /**
     * The customers page sits inside PhonebookFragment's child manager. It is used only once it is
     * resumed and bound.
     */
    private fun MainActivity.phonebook(): PhonebookCustomersFragment = waitFor {
        screen<PhonebookFragment>().childFragmentManager.fragments.filterIsInstance<PhonebookCustomersFragment>().firstOrNull()
            ?.takeIf { it.binding != null && it.isResumed }
    }

    /** The text field of a number or email row, once the row is shown. */
    private fun row(rows: RecyclerView, position: Int): EditText =
        waitFor { rows.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(R.id.additionalFieldText) }

    /** The profile's details, as its list shows them. */
    private fun CustomerProfileDialog.details() = (binding!!.infoList.adapter as CustomerInfoAdapter).items.map { (it as CustomerInfoAdapter.Item).value }

    /** The phonebook's row of the stored customer, as the phonebook loaded it from the server. */
    private fun MainActivity.phonebookRow(): Pair<PhonebookCustomersFragment, CustomerListItem> {
        binding!!.navView.selectedItemId = R.id.phonebook
        val tab = phonebook()
        // Waits until the tab's adapter holds Zoe Adams, loaded from the server.
        return tab to waitFor { tab.adapter.customers.firstOrNull { it.customer.fullName == "Zoe Adams" } }
    }

    /**
     * The stored customer's form, opened by its phonebook row and the profile's edit: the row's tap hands it to the
     * phonebook's handler (under Robolectric the tab's list lays out no rows to click).
     */
    private fun MainActivity.editStoredCustomer(): CustomerEditFragment {
        val (tab, row) = phonebookRow()
        // Hands the row to the tab's selection handler, just as a tap on it would.
        tab.onSelectionResult(row)
        // The profile opens first; its edit button leads to the form.
        waitFor { screen<CustomerProfileDialog>().takeIf { it.binding != null } }.binding!!.editButton.performClick()
        return form()
    }

    private fun storeCustomer() {
        val owner = store.userByEmail("ann@example.com")!!
        // Creates the customer through the server's createCustomers resolver with a new owner
        // session: two phones and two emails, each pair labelled main and work.
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(
                mapOf("identity" to "+447700900201", "medium" to "PHONE", "label" to "main"),
                mapOf("identity" to "+447700900202", "medium" to "PHONE", "label" to "work"),
                mapOf("identity" to "zoe@example.com", "medium" to "EMAIL", "label" to "main"),
                mapOf("identity" to "zoe@work.example", "medium" to "EMAIL", "label" to "work")))))))
    }

    @Test
    fun addACustomerFromThePhonebook() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        main.binding!!.navView.selectedItemId = R.id.phonebook
        main.phonebook().binding!!.addNewCustomer.performClick()

        val form = main.form().binding!!
        form.editTextFirstName.setText("Zoe")
        form.editTextLastName.setText("Adams")
        form.editTextCompany.setText("Adams & Co")
        // Two numbers ("add number" adds a row) and two emails ("add email").
        assertEquals("Phone number", row(form.phoneNumbers, 0).hint.toString())
        row(form.phoneNumbers, 0).setText("+447700900201")
        // Each "add" click appends a row, so index 1 exists only after it.
        form.addAnotherPhoneNumber.performClick()
        row(form.phoneNumbers, 1).setText("+447700900202")
        row(form.emails, 0).setText("zoe@example.com")
        form.addAnotherEmail.performClick()
        row(form.emails, 1).setText("zoe@work.example")
        // The address fields show once asked for.
        assertTrue(!form.addressLayout.isShown)
        form.addAddress.performClick()
        assertTrue(form.addressLayout.isShown)
        form.editTextAddressLine1.setText("1 High St")
        form.editTextTownCity.setText("Leeds")
        form.editTextZipCode.setText("LS1 1AA")
        form.editTextCountryRegion.setText("UK")
        // The birthday: the date picker, typed in its text mode and confirmed.
        form.dateBirthLayout.performClick()
        val picker = main.screen<MaterialDatePicker<*>>()
        val pickerView = waitFor { picker.view }
        // The header toggle switches the date picker from its calendar to the text field.
        pickerView.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        waitFor { pickerView.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)?.editText }.setText("03/12/1990")
        // Confirm is enabled only once the typed date parses.
        waitFor { pickerView.findViewById<View>(com.google.android.material.R.id.confirm_button).takeIf { it.isEnabled } }.performClick()
        // "03/12/1990" is read month first: 12 March 1990, shown in short form as "3/12/90" and
        // stored below as "1990-03-12T00:00:00.000Z".
        waitFor { form.dateBirthContent.text.toString().takeIf { it == "3/12/90" } }
        form.editTextNotes.setText("Prefers texts")
        form.saveButton.performClick()

        // The server holds every field.
        val saved = waitFor { customers().firstOrNull() }
        assertEquals(listOf("Zoe", "Adams", "Adams & Co", "Prefers texts", "1990-03-12T00:00:00.000Z"),
            listOf(saved["givenName"], saved["familyName"], saved["company"], saved["notes"], saved["dateOfBirth"]))
        assertEquals(listOf("+447700900201", "+447700900202"), saved.contacts("PHONE"))
        assertEquals(listOf("zoe@example.com", "zoe@work.example"), saved.contacts("EMAIL"))
        @Suppress("UNCHECKED_CAST")
        val address = saved["address"] as Obj
        assertEquals(listOf("1 High St", "Leeds", "LS1 1AA", "UK"), listOf(address["addressLine1"], address["townOrCity"], address["postalOrZipcode"], address["countryOrRegion"]))

        // Saved in the phonebook's mode, the form closes; the customer the phonebook loads, its profile shows them.
        waitFor { main.navController.currentDestination?.takeIf { it.id != R.id.customerDetailsFragment } }
        // Opens the profile in MANAGE mode, with the customer that the phonebook loaded from the
        // server.
        GlobalContext.get().get<CustomerNavigator>().showCustomerSelection(main.navController, main.phonebookRow().second.customer, CustomerSelectionMode.MANAGE)
        val profile = waitFor { main.screen<CustomerProfileDialog>().takeIf { it.binding != null } }
        assertEquals("Zoe Adams", profile.binding!!.nameText.text.toString())
        val details = waitFor { profile.details().takeIf { it.isNotEmpty() } }
        // The profile shows the address as one line with its parts joined by ", ".
        assertTrue(details.toString(), details.containsAll(listOf("+447700900201", "+447700900202", "zoe@example.com", "zoe@work.example",
            "Adams & Co", "1 High St, Leeds, LS1 1AA, UK", "3/12/90", "Prefers texts")))
    }

    @Test
    fun editNumbersAndEmailsFromThePhonebook() {
        standIn.setUpOwner("ann@example.com")
        storeCustomer()
        val main = standIn.startMain()
        val form = main.editStoredCustomer().binding!!
        assertEquals("Adams", form.editTextLastName.text.toString())
        assertEquals("+447700900202", row(form.phoneNumbers, 1).text.toString())
        // The first number changes, the second one is removed (its row's remove button); the second email changes.
        row(form.phoneNumbers, 0).setText("+447700900299")
        // Row 1's remove button deletes the second number.
        waitFor { form.phoneNumbers.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.additionalFieldRemove) }.performClick()
        // Both the adapter and the laid-out children must be down to one, so that the removed
        // row's view is gone before the save.
        waitFor { form.phoneNumbers.takeIf { it.adapter!!.itemCount == 1 && it.childCount == 1 } }
        row(form.emails, 1).setText("zoe@home.example")
        form.saveButton.performClick()

        // Waits until the only stored customer's phones are just the changed first number.
        val saved = waitFor { customers().single().takeIf { it.contacts("PHONE") == listOf("+447700900299") } }
        assertEquals(listOf("zoe@example.com", "zoe@home.example"), saved.contacts("EMAIL"))
        assertEquals("Adams", saved["familyName"])
        // Saved in the phonebook's mode, the form closes.
        waitFor { main.navController.currentDestination?.takeIf { it.id != R.id.customerDetailsFragment } }
    }

    @Test
    fun aMalformedNumberOrEmailIsRefused() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        main.binding!!.navView.selectedItemId = R.id.phonebook
        main.phonebook().binding!!.addNewCustomer.performClick()
        val form = main.form().binding!!
        form.editTextFirstName.setText("Zoe")
        // Both fields are malformed, so the order of the checks decides which one is flagged
        // first.
        row(form.phoneNumbers, 0).setText("12ab")
        row(form.emails, 0).setText("zoe@")
        form.saveButton.performClick()
        // The number is checked first: its row shows the error, the email's doesn't yet.
        waitFor { row(form.phoneNumbers, 0).error?.toString()?.takeIf { it == main.getString(R.string.invalid_phone_number_message) } }
        assertNull(row(form.emails, 0).error)

        row(form.phoneNumbers, 0).setText("+447700900201")
        form.saveButton.performClick()
        // With a valid number, the next save flags the email, and the number's error is cleared.
        waitFor { row(form.emails, 0).error?.toString()?.takeIf { it == main.getString(R.string.invalid_email_address_message) } }
        assertNull(row(form.phoneNumbers, 0).error)
        // Half a second of idle time gives any save a chance to reach the server; none may arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(customers().isEmpty())
    }

    @Test
    fun aTapOnTheFormsBackgroundHidesTheKeyboard() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        main.binding!!.navView.selectedItemId = R.id.phonebook
        main.phonebook().binding!!.addNewCustomer.performClick()
        val form = main.form().binding!!
        val keyboard = main.getSystemService(InputMethodManager::class.java)
        // Shows the keyboard for the first number field; the shadow then reports it visible.
        keyboard.showSoftInput(row(form.phoneNumbers, 0), 0)
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
        // A click on the form's root layout must hide the keyboard again.
        form.rootLayout.performClick()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }

    @Test
    fun aBlankEmailRowIsNotFlaggedBesideAMalformedOne() {
        standIn.setUpOwner("ann@example.com")
        storeCustomer()
        val main = standIn.startMain()
        val form = main.editStoredCustomer().binding!!
        row(form.emails, 0).setText("zoe@")
        // The second email row is emptied; an empty row is allowed and not flagged.
        row(form.emails, 1).setText("")
        form.saveButton.performClick()
        // Only the malformed email shows the error; the blank row is allowed.
        waitFor { row(form.emails, 0).error?.toString()?.takeIf { it == main.getString(R.string.invalid_email_address_message) } }
        assertNull(row(form.emails, 1).error)
    }

    @Test
    fun backAsksBeforeUnsavedChangesAreLost() {
        standIn.setUpOwner("ann@example.com")
        storeCustomer()
        val main = standIn.startMain()
        val form = main.editStoredCustomer()
        // The stored surname must have loaded before it is edited, so the change really differs
        // from the saved value.
        waitFor { form.binding!!.editTextLastName.text.toString().takeIf { it == "Adams" } }
        form.binding!!.editTextLastName.setText("Brown")
        form.binding!!.backButton.performClick()

        // "Keep editing" stays on the form; "continue" leaves it, and nothing reached the server.
        main.screen<ConfirmationDialog>().let { waitFor { it.binding } }.cancelButton.performClick()
        waitFor { main.navController.currentDestination?.takeIf { it.id == R.id.customerDetailsFragment } }
        form.binding!!.backButton.performClick()
        // The wait asks for a resumed dialog, so it takes the prompt of this second back press
        // rather than the one just dismissed.
        waitFor { main.screen<ConfirmationDialog>().takeIf { it.binding != null && it.isResumed } }.binding!!.confirmButton.performClick()
        waitFor { main.navController.currentDestination?.takeIf { it.id != R.id.customerDetailsFragment } }
        // Leaving without saving keeps the surname on the server as "Adams".
        assertEquals("Adams", customers().single()["familyName"])
    }

    @Test
    fun deleteACustomerFromTheForm() {
        standIn.setUpOwner("ann@example.com")
        storeCustomer()
        val main = standIn.startMain()
        main.editStoredCustomer().binding!!.deleteButton.performClick()

        val confirm = main.screen<CustomerDeleteDialog>()
        // The delete confirmation is a DialogFragment, shown over the form.
        assertTrue(confirm is DialogFragment)
        // The sheet's title, its "delete all chats" box and its two buttons.
        assertEquals(listOf(R.string.customer_delete_title, R.string.customer_delete_all_chats, R.string.cancel, R.string.delete).map { main.getString(it) },
            texts(confirm.binding!!.root).filter { it.isNotEmpty() })
        confirm.binding!!.confirmButton.performClick()
        standIn.waitFor { customers().takeIf { it.isEmpty() } }
        // The deleted customer's form and profile close: back on the phonebook.
        waitFor { main.navController.currentDestination?.takeIf { it.id == R.id.phonebookFragment } }
    }
}
