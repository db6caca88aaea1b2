package com.raltafen.chalkboard.ui.main.phonebook

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import androidx.navigation.fragment.NavHostFragment
import app.clicks2.PhonebookListsFragment
import app.customers.PhonebookCustomersFragment
import app.repository.ContactsRepositoryImplTest
import app.voip.VoipCallHandler
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.evvato.ContactNumberSelectorDialog
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportFragment
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportErrorsReportDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/**
 * From the app's start: the bottom navigation's phonebook lists the customers, searches them and
 * messages a typed number; it imports a contact of the address book; its Lists tab shows the workspace's lists.
 */
@RunWith(RobolectricTestRunner::class)
class PhonebookFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun addCustomer(given: String, family: String, number: String) {
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to given, "familyName" to family, "contacts" to listOf(mapOf("identity" to number, "medium" to "PHONE")))))))
    }

    private fun <T> MainActivity.waitFor(value: () -> T?): T = standIn.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()
    }

    private fun MainActivity.phonebook(): PhonebookCustomersFragment = waitFor {
        val host = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        host.childFragmentManager.fragments.filterIsInstance<PhonebookFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<PhonebookCustomersFragment>()?.firstOrNull()?.takeIf { it.binding != null }
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> MainActivity.screen(): T = waitFor {
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
            .filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }
    }

    private fun PhonebookCustomersFragment.names() = adapter.customers.map { it.customer.fullName }

    /** Ann's phonebook tab from the app's start, once it shows the two stored customers, Zoe Adams and Bob Brown. */
    private fun phonebookOfTwo(): Pair<MainActivity, PhonebookCustomersFragment> {
        standIn.setUpOwner("ann@example.com")
        addCustomer("Zoe", "Adams", "+447700900201")
        addCustomer("Bob", "Brown", "+447700900202")
        val main = standIn.startMain()
        main.binding!!.navView.selectedItemId = R.id.phonebook
        val tab = main.phonebook()
        main.waitFor { tab.names().takeIf { it.size == 2 } }
        return main to tab
    }

    @Test
    fun browseSearchAndMessageANumber() {
        val (main, tab) = phonebookOfTwo()
        assertEquals(setOf("Zoe Adams", "Bob Brown"), tab.names().toSet())
        standIn.screenshot(main.window.decorView, "phonebook")

        tab.binding!!.searchEditText.setText("Zoe")
        main.waitFor { tab.names().takeIf { it == listOf("Zoe Adams") } }

        // A typed number offers to message or call it; messaging it opens the new-customer form with the number.
        tab.binding!!.searchEditText.setText("+447700900555")
        assertTrue(tab.binding!!.sendMessage.isShown)
        tab.binding!!.sendMessage.performClick()
        val form = main.waitFor {
            val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            host.childFragmentManager.fragments.filterIsInstance<CustomerEditFragment>().firstOrNull()?.takeIf { it.binding != null }
        }
        assertEquals(listOf("+447700900555"), form.phoneAdapter.items.map { it.text })
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        standIn.setUpOwner("ann@example.com")
        // More customers than the server's page holds (a page of 50).
        for (i in 1..60) addCustomer("Customer", "%02d".format(i), "+4477009%05d".format(i))
        val main = standIn.startMain()
        main.binding!!.navView.selectedItemId = R.id.phonebook
        val tab = main.phonebook()
        val list = tab.binding!!.customerListRecyclerView
        main.waitFor { tab.names().takeIf { it.size == 50 } }
        assertEquals((1..50).map { "Customer %02d".format(it) }, tab.names())

        // Scrolling to the end of the list loads the next page: the rows grow by the rest, each customer once.
        list.scrollBy(0, 1_000_000)
        main.waitFor { tab.names().takeIf { it.size > 50 } }
        assertEquals((1..60).map { "Customer %02d".format(it) }, tab.names())
        list.scrollBy(0, 1_000_000)
        main.waitFor { list.findViewHolderForAdapterPosition(60)?.itemView?.takeIf { "Customer 60" in texts(it) } }
    }

    @Test
    fun pullToRefreshShowsACustomerAddedMeanwhile() {
        standIn.setUpOwner("ann@example.com")
        addCustomer("Zoe", "Adams", "+447700900201")
        val main = standIn.startMain()
        main.binding!!.navView.selectedItemId = R.id.phonebook
        val tab = main.phonebook()
        main.waitFor { tab.names().takeIf { it == listOf("Zoe Adams") } }
        addCustomer("Bob", "Brown", "+447700900202")

        // The user pulls the list down and lets go: the refresh shows the new customer and the spinner stops.
        val refresh = tab.binding!!.pullToRefresh
        val x = refresh.width / 2f
        val at = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, x, y, 0).also { refresh.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * 60f)
        touch(MotionEvent.ACTION_UP, 610f)
        assertTrue(refresh.isRefreshing)
        // Robolectric draws no views, so the spinner's move into place never tells its view it ended; it is told here,
        // as a drawn frame would (the layout then hands the refresh to its listener).
        val spinner = (0 until refresh.childCount).map { refresh.getChildAt(it) }.single { it.animation != null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        main.waitFor { tab.names().takeIf { it.size == 2 && !refresh.isRefreshing } }
        assertEquals(listOf("Zoe Adams", "Bob Brown"), tab.names())
    }

    @Test
    fun callingATypedNumberPlacesTheCall() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        main.binding!!.navView.selectedItemId = R.id.phonebook
        val tab = main.phonebook()
        tab.binding!!.searchEditText.setText("+447700900666")
        val call = main.waitFor { tab.binding!!.callPhone.takeIf { it.isShown && it.isEnabled } }
        assertTrue("+447700900666" in tab.binding!!.callPhoneText.text.toString())
        call.performClick()

        // The server accepts the call request, then the voice connection rings and connects on the call screen.
        val handler = GlobalContext.get().get<VoipCallHandler>()
        main.waitFor { handler.callStateReadOnly.value.takeIf { it == CallState.CONNECTED } }
        assertEquals("+447700900666", handler.call!!.to)
        val screen = main.screen<InCallFullScreenFragment>().requireView()
        assertTrue("+447700900666" in texts(screen))
    }

    @Test
    fun aTappedCustomerOpensTheirProfile() {
        val (main, tab) = phonebookOfTwo()
        // The list shows the header above the customers: it is scrolled to Zoe's row, which is tapped.
        val list = tab.binding!!.customerListRecyclerView
        list.scrollToPosition(1)
        main.waitFor { list.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { "Zoe Adams" in texts(it) } }.performClick()
        val profile = main.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
                .filterIsInstance<CustomerProfileDialog>().firstOrNull()?.view?.takeIf { "Zoe Adams" in texts(it) }
        }
        assertTrue("900201" in texts(profile).joinToString("").replace(" ", ""))
    }

    @Test
    fun aSearchWithoutResultsShowsTheEmptyViewUntilItIsCleared() {
        val (main, tab) = phonebookOfTwo()

        // A first search narrows the loaded list; the next one, not a narrowing of it, asks the server.
        tab.binding!!.searchEditText.setText("Zoe")
        main.waitFor { tab.names().takeIf { it == listOf("Zoe Adams") } }
        tab.binding!!.searchEditText.setText("Nobody")
        main.waitFor { tab.binding!!.noResultsContainer.takeIf { it.isShown } }
        assertFalse(tab.binding!!.resultsContainer.isShown)
        assertEquals(emptyList<String>(), tab.names())

        // Clearing the search brings every customer back.
        tab.binding!!.searchEditText.setText("")
        main.waitFor { tab.names().takeIf { it.size == 2 } }
        assertTrue(tab.binding!!.resultsContainer.isShown)
        assertFalse(tab.binding!!.noResultsContainer.isShown)
    }

    @Test
    fun listsTabShowsTheLists() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "VIP"))))
        val main = standIn.startMain()
        main.binding!!.navView.selectedItemId = R.id.phonebook
        val tabs = main.waitFor {
            val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            host.childFragmentManager.fragments.filterIsInstance<PhonebookFragment>().firstOrNull()?.binding
        }
        tabs.tabs.getTabAt(1)!!.select()
        val lists = main.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
                .filterIsInstance<PhonebookFragment>().single().childFragmentManager.fragments
                .filterIsInstance<PhonebookListsFragment>().firstOrNull()?.takeIf { it.binding != null }
        }
        assertEquals(listOf("VIP"), main.waitFor { lists.adapter.items.map { it.list.name }.takeIf { it.isNotEmpty() } })
    }

    /** The phonebook's "import from contacts": the screen that lists the address book. */
    private fun openImport(main: MainActivity): MultiSelectContactsImportFragment {
        main.binding!!.navView.selectedItemId = R.id.phonebook
        assertEquals("Import from contacts (needs access to your contacts)", main.phonebook().binding!!.importFromContacts.text.toString())
        main.phonebook().binding!!.importFromContacts.performClick()
        return main.screen<MultiSelectContactsImportFragment>()
    }

    /** Taps "import" once the picks enable it; the screen the import ends on. */
    private fun MultiSelectContactsImportFragment.importTo(main: MainActivity, result: String): android.view.View {
        main.waitFor { binding!!.btnImport.takeIf { it.isEnabled } }.performClick()
        return main.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
                .lastOrNull { it.javaClass.simpleName == result }?.view
        }
    }

    /** The customers the server holds for Ann's workspace. */
    @Suppress("UNCHECKED_CAST")
    private fun importedCustomers(): List<backend.Obj> =
        BackendServer.store.let { it.biz(it.userByEmail("ann@example.com")!!)["_customers"] as List<backend.Obj> }

    /** The address book's Ann picked and imported; the screen it ends on. */
    private fun importAnn(main: MainActivity, result: String): android.view.View {
        val import = openImport(main)
        main.waitFor { import.binding!!.lstContacts.getChildAt(0) }.performClick()
        return import.importTo(main, result)
    }

    @Test
    fun importAContactFromTheAddressBook() {
        Robolectric.setupContentProvider(ContactsRepositoryImplTest.AddressBook::class.java, ContactsContract.AUTHORITY)
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        // The completed screen tells how many were imported.
        val done = importAnn(main, "MultiSelectContactsImportCompletedFragment")
        assertTrue(main.getString(R.string.multi_select_import_success_title_1_contact) in texts(done))
        val customers = importedCustomers()
        assertEquals(listOf("Ann" to "Lee"), customers.map { it["givenName"] to it["familyName"] })
    }

    @Test
    fun anImportOfAKnownNumberFails() {
        Robolectric.setupContentProvider(ContactsRepositoryImplTest.AddressBook::class.java, ContactsContract.AUTHORITY)
        standIn.setUpOwner("ann@example.com")
        addCustomer("Ann", "Smith", "+447700900123")
        val main = standIn.startMain()
        // Nothing is imported: the failed screen offers the one refused contact's report.
        val failed = importAnn(main, "MultiSelectContactsImportFailedFragment")
        val count = main.resources.getQuantityString(R.plurals.view_failed_imports, 1, 1)
        assertTrue(count in texts(failed))
        // "view failed imports" opens the report: the refused contact under its reason.
        failed.findViewById<android.view.View>(R.id.btnViewFailedImports).performClick()
        val report = main.screen<MultiSelectContactsImportErrorsReportDialog>().binding!!.lstErrors
        val row = main.waitFor { report.getChildAt(0)?.takeIf { "Ann Lee" in texts(it) } }
        assertTrue(main.getString(R.string.multi_select_import_error_number_exists) in texts(row))
        val customers = importedCustomers()
        assertEquals(listOf("Smith"), customers.map { it["familyName"] })
    }

    /** A read-only address book: each one below answers its queries. */
    abstract class AddressBookProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** An address book of two contacts, Dan Ray and Eve Fox, with one number each. */
    class TwoContacts : AddressBookProvider() {
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
            if (uri == Phone.CONTENT_URI) MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.NUMBER, ContactsContract.RawContacts.ACCOUNT_TYPE)).apply {
                listOf(arrayOf("5", "+44 7700 900501", "com.google"), arrayOf("6", "+44 7700 900601", "com.google"))
                    .filter { it[0] == args!![0] }.forEach { addRow(it) }
            } else MatrixCursor(arrayOf(StructuredName.CONTACT_ID, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME, StructuredName.DISPLAY_NAME, StructuredName.HAS_PHONE_NUMBER)).apply {
                addRow(arrayOf("5", "Dan", "Ray", "Dan Ray", 1))
                addRow(arrayOf("6", "Eve", "Fox", "Eve Fox", 1))
            }
    }

    @Test
    fun twoContactsPickedInQuickSuccessionAreBothImported() {
        Robolectric.setupContentProvider(TwoContacts::class.java, ContactsContract.AUTHORITY)
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val import = openImport(main)
        val rows = import.binding!!.lstContacts
        val (first, second) = main.waitFor { rows.getChildAt(1)?.let { rows.getChildAt(0) to it } }
        // The second tap comes before the first one's selection has been delivered.
        first.performClick()
        second.performClick()
        import.importTo(main, "MultiSelectContactsImportCompletedFragment")
        val customers = importedCustomers()
        assertEquals(setOf("Dan" to "Ray", "Eve" to "Fox"), customers.map { it["givenName"] to it["familyName"] }.toSet())
    }

    /** An address book of one contact, Dan Ray, with two numbers. */
    class TwoNumbers : AddressBookProvider() {
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
            if (uri == Phone.CONTENT_URI) MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.NUMBER, ContactsContract.RawContacts.ACCOUNT_TYPE)).apply {
                addRow(arrayOf("4", "+44 7700 900401", "com.google"))
                addRow(arrayOf("4", "+44 7700 900402", "com.google"))
            } else MatrixCursor(arrayOf(StructuredName.CONTACT_ID, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME, StructuredName.DISPLAY_NAME, StructuredName.HAS_PHONE_NUMBER)).apply {
                addRow(arrayOf("4", "Dan", "Ray", "Dan Ray", 1))
            }
    }

    @Test
    fun aContactWithTwoNumbersIsImportedWithTheOneChosen() {
        Robolectric.setupContentProvider(TwoNumbers::class.java, ContactsContract.AUTHORITY)
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val import = openImport(main)
        main.waitFor { import.binding!!.lstContacts.getChildAt(0) }.performClick()
        // The contact's tap asks which number; the second one is chosen, and the chooser closed.
        val chooser = main.screen<ContactNumberSelectorDialog>()
        val numbers = chooser.binding!!.numberList
        main.waitFor { numbers.getChildAt(1)?.takeIf { "+44 7700 900402" in texts(it) } }.performClick()
        chooser.binding!!.btnClose.performClick()
        import.importTo(main, "MultiSelectContactsImportCompletedFragment")
        val customers = importedCustomers()
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("+447700900402"), customers.single().let { it["customerContacts"] as List<backend.Obj> }.map { it["identity"] })
    }
}
