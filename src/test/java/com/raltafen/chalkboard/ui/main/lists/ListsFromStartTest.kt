/*
 * Drives the phonebook's Lists tab and the list dialogs from app start under Robolectric. Each
 * test creates the owner, seeds customers and lists directly in BackendServer.store, starts
 * MainActivity, then taps through the real dialogs. waitFor advances the paused main looper
 * between polls. listsTab and openDetails chain on each other, so reaching a list's details also
 * waits for the tab's rows and the members to load. Outcomes are checked both in adapters and
 * views and in the store's raw "_lists" and "_members" maps.
 */
package com.raltafen.chalkboard.ui.main.lists

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.clicks2.PhonebookListsFragment
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteListDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListCustomersAdapter
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListDialog
import com.raltafen.chalkboard.ui.main.phonebook.PhonebookFragment
import com.raltafen.chalkboard.ui.main.phonebook.lists.NoCustomersInListDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.SignInStandIn
import testsupport.texts

/**
 * From the app's start: the phonebook's Lists tab creates a list, a list's row opens
 * its details with its members, a member is removed, a customer picked in the picker is added,
 * the list is renamed and deleted; a list with no customers warns and offers to add some.
 */
@RunWith(RobolectricTestRunner::class)
class ListsFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    /**
     * Being a getter, it reads whatever store BackendServer holds at each use, not one captured
     * when the test class was built.
     */
    private val store get() = BackendServer.store
    /**
     * The !! throws unless setUpOwner has already created this email, so every helper using owner
     * must run after it.
     */
    private val owner get() = store.userByEmail("ann@example.com")!!

    /**
     * Only the List type is checked at runtime; the element type Obj is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stored(key: String) = store.biz(owner)[key] as List<Obj>

    /**
     * Each poll runs 50 ms of main-looper work before evaluating, so posted UI updates and
     * main-thread coroutine resumptions can land; a null result stands for not yet.
     */
    private fun <T> MainActivity.waitFor(value: () -> T?): T = standIn.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()
    }

    /**
     * single() throws unless exactly one NavHostFragment is attached; its child fragments are the
     * screens and dialogs reached through navigation.
     */
    private fun MainActivity.screens(): List<Fragment> =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments

    /**
     * lastOrNull picks the most recently added fragment of the type, and the view check waits past
     * onCreateView so its binding can be used.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T = waitFor {
        screens().filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }
    }

    /** The bottom navigation's phonebook, its Lists tab once the lists are shown. */
    private fun MainActivity.listsTab(count: Int): PhonebookListsFragment {
        binding!!.navView.selectedItemId = R.id.phonebook
        // Tab index 1 is the Lists tab; the phonebook's binding is awaited before the tab can be
        // selected.
        waitFor { screens().filterIsInstance<PhonebookFragment>().firstOrNull()?.binding }.tabs.getTabAt(1)!!.select()
        // The lists page lives in PhonebookFragment's own child fragment manager, not in the
        // navigation host.
        val lists = waitFor {
            screens().filterIsInstance<PhonebookFragment>().single().childFragmentManager.fragments
                .filterIsInstance<PhonebookListsFragment>().firstOrNull()?.takeIf { it.binding != null }
        }
        // Waits for exactly count rows, so listsTab(0) waits for an empty, loaded tab and
        // listsTab(3) for all three lists.
        waitFor { lists.adapter.items.takeIf { it.size == count } }
        return lists
    }

    /** A list's details, opened from its row on the Lists tab, once its members are shown. */
    private fun MainActivity.openDetails(members: Int): ListDetailsDialog {
        val lists = listsTab(1)
        // Calls the adapter's item callback directly instead of tapping a row; items.single()
        // holds because listsTab(1) waited for exactly one list.
        lists.adapter.onItemClick!!.invoke(lists.adapter.items.single())
        val details = screen<ListDetailsDialog>()
        // The details adapter holds one row more than its members, so openDetails(2) waits for 3
        // rows and openDetails(48) for 49.
        waitFor { details.binding!!.recyclerView.adapter!!.takeIf { it.itemCount >= members + 1 } }
        return details
    }

    /** Zoe Adams and Bob Brown, and the list VIP with the first [members] of them. */
    private fun customerWithList(members: Int = 2): String {
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE"))),
            mapOf("givenName" to "Bob", "familyName" to "Brown", "contacts" to listOf(mapOf("identity" to "+447700900202", "medium" to "PHONE")))))))
        // Ids come in the store's order, so take(members) with 1 keeps only the first stored
        // customer; addACustomerPickedInThePicker then expects Bob Brown to be offered.
        val ids = stored("_customers").map { it["id"] as String }
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "VIP", "customerIds" to ids.take(members)))))
        // single() assumes VIP is the only stored list at this point.
        return stored("_lists").single()["id"] as String
    }

    /** Stores [count] customers named "Member 01".."Member NN" (in the list [listName] when one is named). */
    private fun manyCustomers(count: Int, listName: String?) {
        // "%02d" gives Member 01..09 before two-digit numbers; the phone suffix is padded to five
        // digits, so i=50 gives +447700900050.
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to (1..count).map { i ->
            mapOf("givenName" to "Member", "familyName" to "%02d".format(i), "contacts" to listOf(mapOf("identity" to "+4477009%05d".format(i), "medium" to "PHONE"))) })))
        // With a null name no list is made; otherwise the list takes every stored customer,
        // including any stored earlier.
        listName?.let { name ->
            store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to name,
                "customerIds" to stored("_customers").map { it["id"] as String }))))
        }
    }

    @Config(qualifiers = "w360dp-h800dp")
    @Test
    fun theListsTabShowsEachListWithItsCount() {
        standIn.setUpOwner("ann@example.com")
        customerWithList()
        // Staff gets only the first stored customer, so the three lists hold 2, 1 and 0 customers.
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "Staff",
            "customerIds" to stored("_customers").take(1).map { it["id"] as String }))))
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "Leads"))))
        val main = standIn.startMain()
        val rows = main.listsTab(3).binding!!.listRecyclerView
        // Each list's row shows its name and how many customers it holds.
        fun row(name: String) = main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { name in texts(it) } }
        // texts returns the row's strings in order: the name, then a count that is singular only
        // for 1.
        assertEquals(listOf("VIP", "2 customers"), texts(row("VIP")))
        assertEquals(listOf("Staff", "1 customer"), texts(row("Staff")))
        assertEquals(listOf("Leads", "0 customers"), texts(row("Leads")))
        // A row's tap opens that list's details.
        row("Staff").findViewById<android.view.View>(R.id.itemTextLayout).performClick()
        val details = main.screen<ListDetailsDialog>()
        // The name is filled in after the dialog opens, so the wait skips its empty first state.
        assertEquals("Staff", main.waitFor { details.binding!!.listNameTextView.text.toString().takeIf { it.isNotEmpty() } })
    }

    /** The details load the members a page (48) at a time: scrolled to the end, the list loads the next page. */
    @Config(qualifiers = "w360dp-h800dp")
    @Test
    fun theMembersArePagedAsTheListScrolls() {
        standIn.setUpOwner("ann@example.com")
        // 50 members means the first page of 48 leaves 2 for the next load.
        manyCustomers(50, "VIP")
        val main = standIn.startMain()
        // openDetails(48) waits for 49 rows: the first page plus the extra row.
        val details = main.openDetails(48)
        val adapter = details.binding!!.recyclerView.adapter as ListCustomersAdapter
        assertEquals(48, adapter.customers.size)
        val rows = details.binding!!.recyclerView
        rows.scrollToPosition(adapter.itemCount - 1)
        // Scrolling to the last row asks for the next page: 48 + 2 = 50.
        main.waitFor { adapter.customers.takeIf { it.size == 50 } }
        // The new rows sit past the old end, so a second scroll is needed before Member 50 can be
        // rendered.
        rows.scrollToPosition(adapter.itemCount - 1)
        main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Member 50" in texts(it) } }
    }

    @Test
    fun aBlankListNameCannotBeSaved() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        main.listsTab(0).binding!!.addNewListLayout.performClick()
        val create = main.screen<CreateNewListDialog>()
        create.binding!!.listFormField.setText("Friends")
        // A non-blank name enables save; the whitespace-only name then disables it, so blankness
        // is judged after trimming.
        main.waitFor { create.binding!!.saveButton.takeIf { it.isEnabled } }
        create.binding!!.listFormField.setText("   ")
        main.waitFor { create.binding!!.saveButton.takeIf { !it.isEnabled } }
    }

    @Test
    fun aTakenListNameIsRefusedOnTheField() {
        standIn.setUpOwner("ann@example.com")
        customerWithList()
        val main = standIn.startMain()
        main.listsTab(1).binding!!.addNewListLayout.performClick()
        val create = main.screen<CreateNewListDialog>()
        // The name differs from the stored "VIP" only by case, so save is still enabled locally
        // and the refusal comes from the server.
        create.binding!!.listFormField.setText("vip")
        main.waitFor { create.binding!!.saveButton.takeIf { it.isEnabled } }.performClick()
        // The server refuses the name; the field shows its message and the dialog stays.
        main.waitFor { texts(create.binding!!.listFormField).firstOrNull { "already exists" in it } }
        // The refused name leaves the store's lists unchanged.
        assertEquals(listOf("VIP"), stored("_lists").map { it["name"] })
        // The dialog stays as the top screen and is not dismissed.
        assertEquals(create, main.screens().last())
    }

    @Test
    fun createAList() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        main.listsTab(0).binding!!.addNewListLayout.performClick()
        val create = main.screen<CreateNewListDialog>()
        create.binding!!.listFormField.setText("Friends")
        main.waitFor { create.binding!!.saveButton.takeIf { it.isEnabled } }.performClick()
        // The new list is stored and its details open.
        val details = main.screen<ListDetailsDialog>()
        assertEquals("Friends", main.waitFor { details.binding!!.listNameTextView.text.toString().takeIf { it.isNotEmpty() } })
        // The name check in the store confirms the list came from the server, not only from the
        // dialog's state.
        assertEquals(listOf("Friends"), stored("_lists").map { it["name"] })
    }

    /** A phone's height: the details sheet is the screen's less 200 dp, and its members list gets the rest. */
    @Config(qualifiers = "w360dp-h800dp")
    @Test
    fun listDetailsShowTheMembersAndRemoveOne() {
        standIn.setUpOwner("ann@example.com")
        customerWithList()
        val main = standIn.startMain()
        val details = main.openDetails(2)
        val adapter = details.binding!!.recyclerView.adapter as com.raltafen.chalkboard.ui.main.lists.listdetails.ListCustomersAdapter
        // Compared as a set, so the order in which members load does not matter.
        assertEquals(setOf("Zoe Adams", "Bob Brown"), adapter.customers.map { it.customer.fullName }.toSet())
        // A member's row asks to remove it; confirmed, it leaves the list on the server.
        val rows = details.binding!!.recyclerView
        main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Bob Brown" in texts(it) } }.performClick()
        // Removal only happens once the confirmation dialog's button is pressed.
        main.screen<ConfirmationDialog>().binding!!.confirmButton.performClick()
        main.waitFor { adapter.customers.takeIf { it.size == 1 } }
        @Suppress("UNCHECKED_CAST")
        val members = stored("_lists").single()["_members"] as Set<Obj>
        assertEquals(listOf("Zoe"), members.map { it["givenName"] })
    }

    @Test
    fun renameAndDeleteAList() {
        standIn.setUpOwner("ann@example.com")
        customerWithList()
        val main = standIn.startMain()
        val details = main.openDetails(2)
        details.binding!!.renameListButton.performClick()
        val rename = main.screen<CreateNewListDialog>()
        rename.binding!!.listFormField.setText("Best")
        main.waitFor { rename.binding!!.saveButton.takeIf { it.isEnabled } }.performClick()
        // The details show the new name only after the server's rename has come back.
        main.waitFor { details.binding!!.listNameTextView.text.toString().takeIf { it == "Best" } }
        assertEquals(listOf("Best"), stored("_lists").map { it["name"] })
        // The Lists tab shows the server's lists again: the new name, then none.
        val tab = main.screens().filterIsInstance<PhonebookFragment>().single().childFragmentManager.fragments.filterIsInstance<PhonebookListsFragment>().single()
        main.waitFor { tab.adapter.items.map { it.list.name }.takeIf { it == listOf("Best") } }

        details.binding!!.deleteListButton.performClick()
        main.screen<ConfirmDeleteListDialog>().binding!!.confirmButton.performClick()
        // The store is checked first, then the details dialog closing, then the tab emptying.
        main.waitFor { stored("_lists").takeIf { it.isEmpty() } }
        main.waitFor { main.screens().none { it is ListDetailsDialog }.takeIf { it } }
        main.waitFor { tab.adapter.items.takeIf { it.isEmpty() } }
    }

    @Test
    fun anEmptyListWarnsAndOffersToAddCustomers() {
        standIn.setUpOwner("ann@example.com")
        // Both customers exist, but VIP has none of them.
        customerWithList(members = 0)
        val main = standIn.startMain()
        // The message button of a list with no customers warns instead of opening the composer.
        val lists = main.listsTab(1)
        // onSecondaryClick is the row's message action.
        lists.adapter.onSecondaryClick!!.invoke(lists.adapter.items.single())
        val warning = main.screen<NoCustomersInListDialog>().binding!!
        // Empty strings are dropped so that only the title, message and button texts are compared,
        // in order.
        assertEquals(listOf(R.string.list_no_customers_title, R.string.list_no_customers_message, R.string.add_customer).map { main.getString(it) },
            texts(warning.root).filter { it.isNotEmpty() })
        warning.btnAddCustomers.performClick()
        // Its "add customers" opens the list's details, whose picker adds the tapped customer.
        main.screen<ListDetailsDialog>().binding!!.btnAddCustomer.performClick()
        // The picker reached from the warning runs in list mode, so both customers are offered.
        val rows = main.screen<SelectCustomerDialog>().binding!!.customerListRecyclerView
        main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Zoe Adams" in texts(it) } }.performClick()
        @Suppress("UNCHECKED_CAST")
        main.waitFor { (stored("_lists").single()["_members"] as Set<Obj>).map { it["givenName"] }.takeIf { it == listOf("Zoe") } }
    }

    @Test
    fun addACustomerPickedInThePicker() {
        standIn.setUpOwner("ann@example.com")
        // VIP starts with only the first stored customer, so openDetails(1) waits for 2 rows.
        customerWithList(members = 1)
        val main = standIn.startMain()
        val details = main.openDetails(1)
        details.binding!!.btnAddCustomer.performClick()
        // The picker offers the customers not in the list; the tapped one joins it.
        val picker = main.screen<SelectCustomerDialog>()
        val rows = picker.binding!!.customerListRecyclerView
        main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Bob Brown" in texts(it) } }.performClick()
        val adapter = details.binding!!.recyclerView.adapter as com.raltafen.chalkboard.ui.main.lists.listdetails.ListCustomersAdapter
        // The details' own adapter grows to 2 without reopening the dialog.
        main.waitFor { adapter.customers.takeIf { it.size == 2 } }
        @Suppress("UNCHECKED_CAST")
        val members = stored("_lists").single()["_members"] as Set<Obj>
        // Compared as a set because "_members" has no defined order.
        assertEquals(setOf("Zoe", "Bob"), members.map { it["givenName"] }.toSet())
    }
}
