/*
 * Robolectric tests that drive the customer profile sheet inside a signed-in main activity and
 * check both what it shows and what reaches the backend store. Each test first calls setUpOwner on
 * the rule. Where data must exist before the app loads it, the test writes customers, lists or
 * blocks into BackendServer.store with resolve calls before startMain. The profile is opened
 * through the CustomerNavigator held in Koin's GlobalContext, or from a phonebook row. The tests
 * then click views through fragment bindings and poll with standIn.waitFor, often idling the main
 * looper between polls, until the UI or the store matches. The private helpers share the store
 * getter and this same poll-and-idle pattern.
 */
package com.raltafen.chalkboard.ui.main.customers.customerprofile

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.customers.PhonebookCustomersFragment
import app.customers.ui.SelectedListsFragment
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.ui.main.lists.listselection.SelectListDialog
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListDialog
import java.time.Duration
import app.navigation2.CustomerNavigator
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium
import conversation.CustomerFragment.Address
import conversation.CustomerFragment.Contact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.appcompat.app.AlertDialog
import app.voip.VoipCallHandler
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingDialog
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import com.raltafen.chalkboard.ui.main.phonebook.PhonebookFragment
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/**
 * From the app's start: CustomerNavigator opens a customer's profile on the main screen's graph, which
 * shows its details (a long press copies one) and its lists as tags; its call button asks which of two numbers to call;
 * a list picked in the list picker takes the customer in, a tag's clear, confirmed, takes it out. Its "message"
 * opens the chat (asking which number when there are several), the email and address rows hand over to a mail and
 * a maps app (or say there is none), the notes row opens the form at the notes; "block"/"unblock" reach the server
 * through the blocking dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerProfileFromStartTest {

    /**
     * Every test calls setUpOwner on this rule first, so the owner already exists when
     * userByEmail(...)!! is read. The rule also supplies startMain, waitFor and screenshot.
     */
    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun profileShowsTheCustomersDetails() {
        standIn.setUpOwner("ann@example.com")
        // startMain returns the MainActivity whose navController the navigator and the helpers
        // below use.
        val main = standIn.startMain()
        // This customer is only built locally and is never written to the store. The profile shows
        // what is passed in, so the id "c1" needs no server record here.
        val customer = Customer("c1", "", "Zoe", "Adams", "Adams & Co", "", "Prefers texts", "",
            listOf(Contact("+447700900201", "+447700900201", "main", ContactMedium.PHONE, false),
                Contact("zoe@example.com", "zoe@example.com", "work", ContactMedium.EMAIL, false)),
            Address("1 High St", null, "Leeds", null, "LS1 1AA", "UK"))
        // MANAGE mode is the mode every test in this class uses to reach CustomerProfileDialog on
        // the main graph.
        GlobalContext.get().get<CustomerNavigator>().showCustomerSelection(main.navController, customer, CustomerSelectionMode.MANAGE)

        // single() throws unless exactly one NavHostFragment is attached, which keeps the later
        // lookups tied to the main graph.
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // waitFor retries until the lambda gives a non-null value. The binding stays null until
        // the dialog's view exists, so this waits for the sheet to be drawn.
        val profile = standIn.waitFor { host.childFragmentManager.fragments.filterIsInstance<CustomerProfileDialog>().firstOrNull()?.binding }
        assertEquals("Zoe Adams", profile.nameText.text.toString())
        // The details the sheet's list binds, one row each.
        val rows = (profile.infoList.adapter as CustomerInfoAdapter).items.map { (it as CustomerInfoAdapter.Item).value }
        // Rows come in the order phone, email, company, address, notes. The address joins its
        // non-null parts with ", ": ("1 High St", null, "Leeds", null, "LS1 1AA", "UK") becomes "1
        // High St, Leeds, LS1 1AA, UK".
        assertEquals(listOf("+447700900201", "zoe@example.com", "Adams & Co", "1 High St, Leeds, LS1 1AA, UK", "Prefers texts"), rows)
        // A long press on a detail copies it.
        val email = standIn.waitFor { profile.infoList.findViewHolderForAdapterPosition(1)?.itemView }
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(email.performLongClick())
        val clipboard = main.getSystemService(android.content.ClipboardManager::class.java)
        // primaryClip!! throws if nothing was copied, so this also checks that a clip exists.
        assertEquals("zoe@example.com", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Captures the sheet's whole view tree under the given name.
        standIn.screenshot(profile.root.rootView, "customer-profile")
    }

    @Test
    fun profileTagsTheCustomerWithLists() {
        standIn.setUpOwner("ann@example.com")
        // The server's in-memory store; the rows are read back from it, and operations are run on
        // it directly as the owner.
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        fun stored(key: String) = store.biz(owner)[key] as List<Obj>
        // Runs the createCustomers operation with a fresh session before the app starts, so the
        // app finds Zoe already on the server.
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        // single() holds because this is the only customer created so far; its generated id links
        // the lists and the profile.
        val id = stored("_customers").single()["id"] as String
        // "VIP" starts with Zoe as a member, and "Friends" starts empty. That gives one list to
        // show as a tag and one to pick later.
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "VIP", "customerIds" to listOf(id)))))
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "Friends", "customerIds" to emptyList<String>()))))
        @Suppress("UNCHECKED_CAST")
        fun listsOfZoe() = stored("_lists").filter { list -> (list["_members"] as Set<Obj>).any { it["id"] == id } }.map { it["name"] }
        // Idling the main looper for 50 ms on each poll runs posted and delayed main-thread work,
        // so polls can see results that need the looper to advance.
        fun <T> waitFor(value: () -> T?): T = standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()
        }
        val main = standIn.startMain()
        // The profile must carry the stored id, or list membership on the server would not match
        // this customer.
        val customer = Customer(id, "", "Zoe", "Adams", "", "", "", "",
            listOf(Contact("+447700900201", "+447700900201", "main", ContactMedium.PHONE, false)), null)
        GlobalContext.get().get<CustomerNavigator>().showCustomerSelection(main.navController, customer, CustomerSelectionMode.MANAGE)
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val profile = waitFor { host.childFragmentManager.fragments.filterIsInstance<CustomerProfileDialog>().firstOrNull() }
        // Waits until the last attached SelectedListsFragment shows exactly these names in this
        // order, then returns its recycler. For example, tags("VIP") passes only while the sole
        // tag is "VIP".
        fun tags(vararg names: String): RecyclerView = waitFor {
            profile.childFragmentManager.fragments.filterIsInstance<SelectedListsFragment>().lastOrNull()?.binding
                ?.selectedListRecycler?.takeIf { texts(it) == names.toList() }
        }
        // The starting state is only the list created with Zoe in it.
        tags("VIP")

        // "add" opens the list picker; its "new list" row opens the list dialog, whose button creates the list
        // and adds the customer; a list tapped in the picker takes the customer in on the server.
        profile.childFragmentManager.fragments.filterIsInstance<SelectedListsFragment>().last().binding!!.addNewListButton.performClick()
        // The picker and the dialogs it opens are attached to the nav host's child manager, not
        // the profile's.
        waitFor { host.childFragmentManager.fragments.filterIsInstance<SelectListDialog>().firstOrNull()?.binding }.createNewListLayout.performClick()
        val create = waitFor { host.childFragmentManager.fragments.filterIsInstance<CreateNewListDialog>().firstOrNull()?.binding }
        // The check is containment, not equality, so extra text on the button still passes.
        assertTrue("Create and add" in texts(create.saveButton))
        create.listFormField.setText("Regulars")
        // The save button is only clicked once it is enabled after the name is typed.
        waitFor { create.saveButton.takeIf { it.isEnabled } }.performClick()
        // The store is checked before the tags, so the UI change is tied to a server write.
        waitFor { listsOfZoe().takeIf { it == listOf("VIP", "Regulars") } }
        tags("VIP", "Regulars")
        profile.childFragmentManager.fragments.filterIsInstance<SelectedListsFragment>().last().binding!!.addNewListButton.performClick()
        val picker = waitFor { host.childFragmentManager.fragments.filterIsInstance<SelectListDialog>().firstOrNull()?.binding }
        // Only laid-out children are searched; the first row whose texts contain "Friends" is
        // clicked.
        waitFor { (0 until picker.listRecyclerView.childCount).map { picker.listRecyclerView.getChildAt(it) }.firstOrNull { "Friends" in texts(it) } }.performClick()
        // Only the count is checked here; the order is checked through the tags on the next line.
        waitFor { listsOfZoe().takeIf { it.size == 3 } }
        // The recycler is kept so its first child, the "VIP" tag, can be cleared below.
        val all = tags("VIP", "Friends", "Regulars")

        // A tag's clear, on a device with internet (Robolectric's network has none until a test gives it), asks first;
        // confirmed, it takes the customer out of that list.
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        // Builds capabilities with INTERNET and attaches them to the active network. Without this,
        // the clear would not reach the confirmation step.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // Child 0 is the "VIP" tag from the order just checked; clearList is the clear control
        // inside that row.
        all.getChildAt(0).findViewById<android.view.View>(com.raltafen.chalkboard.R.id.clearList).performClick()
        // lastOrNull picks the most recently added confirmation dialog if more than one is
        // attached.
        waitFor { host.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().lastOrNull()?.binding }.confirmButton.performClick()
        // Only "VIP" is removed; the other two memberships stay in their order.
        waitFor { listsOfZoe().takeIf { it == listOf("Friends", "Regulars") } }
        tags("Friends", "Regulars")
    }

    @Test
    fun callAsksWhichOfTheCustomersNumbers() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        // Two PHONE contacts make the call button show a chooser instead of dialling at once.
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(
                mapOf("identity" to "+447700900201", "medium" to "PHONE"), mapOf("identity" to "+447700900202", "medium" to "PHONE")))))))
        @Suppress("UNCHECKED_CAST")
        val id = (store.biz(owner)["_customers"] as List<Obj>).single()["id"] as String
        val main = standIn.startMain()
        val customer = Customer(id, "", "Zoe", "Adams", "", "", "", "",
            listOf(Contact("+447700900201", "+447700900201", "main", ContactMedium.PHONE, false),
                Contact("+447700900202", "+447700900202", "work", ContactMedium.PHONE, false)), null)
        GlobalContext.get().get<CustomerNavigator>().showCustomerSelection(main.navController, customer, CustomerSelectionMode.MANAGE)
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val profile = standIn.waitFor { host.childFragmentManager.fragments.filterIsInstance<CustomerProfileDialog>().firstOrNull()?.binding }
        profile.callButton.performClick()
        // ShadowDialog records the most recently created dialog. The isShowing guard waits until
        // it is actually displayed.
        val chooser = standIn.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // The chooser lists the numbers as strings in the customer's contact order.
        assertEquals(listOf("+447700900201", "+447700900202"), (0 until chooser.listView.count).map { chooser.listView.adapter.getItem(it).toString() })
        // Position 1 selects the second number, "+447700900202"; the view argument can be null for
        // an item click.
        chooser.listView.performItemClick(null, 1, 1L)
        val handler = GlobalContext.get().get<VoipCallHandler>()
        // The call is polled on a 100 ms looper step until the handler reports CONNECTED.
        standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            handler.callStateReadOnly.value.takeIf { it == CallState.CONNECTED }
        }
        // call!! throws if no call was placed; "to" must be the number picked in the chooser.
        assertEquals("+447700900202", handler.call!!.to)
    }

    /**
     * A getter, so each use reads BackendServer.store afresh rather than once when the test
     * instance is built.
     */
    private val store get() = BackendServer.store

    /** A stored customer "Zoe Adams" with these numbers (and the stored id). */
    private fun storedCustomer(vararg numbers: String): String {
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to numbers.map { mapOf("identity" to it, "medium" to "PHONE") })))))
        @Suppress("UNCHECKED_CAST")
        return (store.biz(owner)["_customers"] as List<Obj>).last()["id"] as String
    }

    /**
     * reified lets filterIsInstance<T> work at run time. It waits for the most recently added T in
     * the nav host whose view exists, idling 50 ms on each poll.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T {
        val host = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        return standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            host.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }
        }
    }

    /**
     * Waits for a profile whose view model holds an equal customer. Opening a second profile
     * therefore does not return the one already on screen.
     */
    private fun MainActivity.openProfile(customer: Customer): CustomerProfileDialog {
        GlobalContext.get().get<CustomerNavigator>().showCustomerSelection(navController, customer, CustomerSelectionMode.MANAGE)
        return standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
                .filterIsInstance<CustomerProfileDialog>().lastOrNull()?.takeIf { it.binding != null && it.profileViewModel.customer == customer }
        }
    }

    @Test
    fun messageOpensTheChatWithTheCustomer() {
        standIn.setUpOwner("ann@example.com")
        // Two stored customers, one with a single number and one with two, cover the direct path
        // and the chooser path.
        val one = storedCustomer("+447700900201")
        val two = storedCustomer("+447700900301", "+447700900302")
        val main = standIn.startMain()
        // One number: "message" opens the chat with the customer.
        main.openProfile(Customer(one, "", "Zoe", "Adams", "", "", "", "",
            listOf(Contact("+447700900201", "+447700900201", "main", ContactMedium.PHONE, false)), null)).binding!!.messageButton.performClick()
        // With a single number, "message" goes straight to ChatDetailFragment without asking.
        val chat = main.screen<ChatDetailFragment>()
        assertEquals(one, chat.customer?.customerId)
        assertEquals("+447700900201", chat.viewModel.getPhoneNumber())
        // The chat's view texts must come to include the customer's full name.
        standIn.waitFor { texts(chat.requireView()).takeIf { "Zoe Adams" in it } }

        // Two numbers: it asks which one, and the chat opens on the number chosen.
        main.openProfile(Customer(two, "", "Zoe", "Adams", "", "", "", "",
            listOf(Contact("+447700900301", "+447700900301", "main", ContactMedium.PHONE, false),
                Contact("+447700900302", "+447700900302", "work", ContactMedium.PHONE, false)), null)).binding!!.messageButton.performClick()
        // With two numbers, the same chooser dialog as the call button appears.
        val chooser = standIn.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(listOf("+447700900301", "+447700900302"), (0 until chooser.listView.count).map { chooser.listView.adapter.getItem(it).toString() })
        // Picking position 1 chooses "+447700900302".
        chooser.listView.performItemClick(null, 1, 1L)
        // screen() returns the newest chat. The !== identity check waits until a new fragment
        // replaces the first one.
        val second = standIn.waitFor { main.screen<ChatDetailFragment>().takeIf { it !== chat } }
        assertEquals(two, second.customer?.customerId)
        assertEquals("+447700900302", second.viewModel.getPhoneNumber())
    }

    @Test
    fun detailRowsHandOverToMailAndMapsAndTheNotesToTheForm() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        // A mail app and a maps app on the device.
        val packages = shadowOf(main.packageManager)
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        packages.addActivityIfNotPresent(mail)
        // A SENDTO filter with the mailto scheme lets the email row's intent resolve to the mail
        // activity.
        packages.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        packages.addActivityIfNotPresent(maps)
        // A VIEW filter with the geo scheme is registered on the maps package that the address
        // intent targets.
        packages.addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        // No phone is given and the company is empty, so the rows become email at 0, address at 1
        // and notes at 2. The empty company produces no row.
        val customer = Customer("c1", "", "Zoe", "Adams", "", "", "Prefers texts", "",
            listOf(Contact("zoe@example.com", "zoe@example.com", "work", ContactMedium.EMAIL, false)),
            Address("1 High St", null, "Leeds", null, "LS1 1AA", "UK"))
        val profile = main.openProfile(customer).binding!!
        fun row(position: Int) = standIn.waitFor { profile.infoList.findViewHolderForAdapterPosition(position)?.itemView }
        val app = shadowOf(main.application)
        fun startedBy(row: android.view.View): Intent {
            // Drains intents started earlier, so the next one read comes from this click alone.
            while (app.nextStartedActivity != null) Unit
            row.performClick()
            // The wait ends as soon as an intent has been started.
            return standIn.waitFor { app.nextStartedActivity }
        }

        val email = startedBy(row(0))
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The data is "mailto:" followed by the email row's value.
        assertEquals("mailto:zoe@example.com", email.data.toString())

        val map = startedBy(row(1))
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The intent names the maps package explicitly instead of leaving the choice to the
        // resolver.
        assertEquals("com.google.android.apps.maps", map.`package`)
        assertEquals("geo", map.data!!.scheme)
        // The geo URI takes the "0,0?q=" form with the joined address text as the query.
        assertEquals("0,0?q=1 High St, Leeds, LS1 1AA, UK", map.data!!.schemeSpecificPart)

        // The notes row opens the customer's form at its notes.
        row(2).performClick()
        val form = main.screen<CustomerEditFragment>()
        assertEquals("c1", (form.requireArguments().getSerializable("customer") as Customer).customerId)
        // The form gets the customer under "customer" and "scroll_to_notes" set to true.
        assertEquals(true, form.requireArguments().getBoolean("scroll_to_notes"))
    }

    @Test
    fun withoutAMailAppTheProfileSaysSo() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        // No intent filters are registered in this test, so a mailto intent has no activity to
        // resolve to.
        val profile = main.openProfile(Customer("c1", "", "Zoe", "Adams", "", "", "", "",
            listOf(Contact("zoe@example.com", "zoe@example.com", "work", ContactMedium.EMAIL, false)), null)).binding!!
        val row = standIn.waitFor { profile.infoList.findViewHolderForAdapterPosition(0)?.itemView }
        // Clears earlier started intents, so the null check at the end reflects only this click.
        while (shadowOf(main.application).nextStartedActivity != null) Unit
        row.performClick()
        // The profile shows the no_app_error_message toast instead of starting an activity.
        assertEquals(main.getString(R.string.no_app_error_message), standIn.waitFor { ShadowToast.getTextOfLatestToast() })
        // Nothing was started by the click.
        assertEquals(null, shadowOf(main.application).nextStartedActivity)
    }

    @Test
    fun theSharedRowClickListenersHandACustomerDetailToItsAction() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val profile = main.openProfile(Customer("c1", "", "Zoe", "Adams", "", "", "", "",
            listOf(Contact("zoe@example.com", "zoe@example.com", "work", ContactMedium.EMAIL, false)), null)).binding!!
        val row = standIn.waitFor { profile.infoList.findViewHolderForAdapterPosition(0)?.itemView }
        val adapter = profile.infoList.adapter as CustomerInfoAdapter
        // Built for the customer info adapter, either listener hands the email row to the mail action (no mail app here).
        for (listener in listOf(app.ui.multiselect.ItemClickListener(adapter, 0, 1), app.ui.listeners.AdapterItemClickListener(adapter, 0, 1))) {
            // Clears the toast record, so the second listener's check cannot pass on the first
            // listener's toast.
            ShadowToast.reset()
            // Replaces the row's own listener, so the click goes only through the listener under
            // test.
            row.setOnClickListener(listener)
            row.performClick()
            assertEquals(main.getString(R.string.no_app_error_message), standIn.waitFor { ShadowToast.getTextOfLatestToast() })
        }
    }

    @Test
    fun theProfilesListsComeBackWhenTheScreenIsRecreated() {
        standIn.setUpOwner("ann@example.com")
        // The stored customer and its "VIP" list exist before the app starts and loads them.
        val id = storedCustomer("+447700900201")
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "VIP", "customerIds" to listOf(id)))))
        // Waits for the given profile to show exactly the "VIP" tag, idling the looper between
        // polls.
        fun tags(profile: CustomerProfileDialog) = standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            profile.childFragmentManager.fragments.filterIsInstance<SelectedListsFragment>().lastOrNull()?.binding
                ?.selectedListRecycler?.takeIf { texts(it) == listOf("VIP") }
        }
        val main = standIn.startMain()
        tags(main.openProfile(Customer(id, "", "Zoe", "Adams", "", "", "", "",
            listOf(Contact("+447700900201", "+447700900201", "main", ContactMedium.PHONE, false)), null)))

        // A configuration change: the activity and its fragments are made again from their saved state.
        main.recreate()
        // Runs the pending lifecycle work queued by the recreation.
        shadowOf(Looper.getMainLooper()).idle()
        // The old main reference now points to the destroyed instance. The new one is found as the
        // single resumed MainActivity.
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        // The restored profile must show its lists again without being reopened.
        tags(again.screen<CustomerProfileDialog>())
    }

    /** The stored customer's profile, opened by its phonebook row once the phonebook shows it [blocked] or not. */
    private fun MainActivity.profileFromThePhonebook(blocked: Boolean): CustomerProfileDialog {
        binding!!.navView.selectedItemId = R.id.phonebook
        val phonebook = screen<PhonebookFragment>()
        val tab = standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            phonebook.childFragmentManager.fragments.filterIsInstance<PhonebookCustomersFragment>().firstOrNull()?.takeIf { it.binding != null && it.isResumed }
        }
        tab.onSelectionResult(standIn.waitFor { tab.adapter.customers.firstOrNull { it.customer.hasPreferredPhone() == blocked } })
        return standIn.waitFor { screen<CustomerProfileDialog>().takeIf { it.binding != null } }
    }

    @Test
    fun blockAndUnblockTheCustomer() {
        standIn.setUpOwner("ann@example.com")
        val owner = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        fun blocked() = (store.biz(owner)["_blocked"] as List<Obj>).map { it["identity"] }
        // The customer must be stored before startMain so the phonebook lists it.
        storedCustomer("+447700900201")
        val main = standIn.startMain()
        // Not blocked: the profile offers "block"; the blocking dialog's button blocks the customer on the server.
        val profile = main.profileFromThePhonebook(blocked = false).binding!!
        // An unblocked customer's profile offers customer_block.
        assertEquals(main.getString(R.string.customer_block), profile.blockButton.text.toString())
        profile.blockButton.performClick()
        val blocking = main.screen<BlockingDialog>()
        // The dialog's body must be the block confirmation text.
        assertEquals(main.getString(R.string.block_contact_confirmation_dialog_body), blocking.binding!!.txtBody.text.toString())
        blocking.binding!!.btnBlock.performClick()
        // The server must hold exactly this one number as blocked.
        standIn.waitFor { blocked().takeIf { it == listOf("+447700900201") } }
        // The blocking dialog closes on the server's answer, back to the profile, which loads the customer again.
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.customerProfileDialog } }
        // The same binding is polled, because the profile stays open under the dialog and changes
        // its button to customer_unblock.
        standIn.waitFor { profile.blockButton.text.toString().takeIf { it == main.getString(R.string.customer_unblock) } }
        profile.backButton.performClick()
        // Waits until the back press leaves the profile, so the next open starts from the
        // phonebook.
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it != R.id.customerProfileDialog } }

        // Reopened from the phonebook, it still offers "unblock", which unblocks it on the server and shows "block" again.
        val again = main.profileFromThePhonebook(blocked = true).binding!!
        assertEquals(main.getString(R.string.customer_unblock), again.blockButton.text.toString())
        again.blockButton.performClick()
        main.screen<UnblockingDialog>().binding!!.btnUnblock.performClick()
        // Unblocking empties the server's blocked list.
        standIn.waitFor { blocked().takeIf { it.isEmpty() } }
        // The reopened profile's button goes back to customer_block.
        standIn.waitFor { again.blockButton.text.toString().takeIf { it == main.getString(R.string.customer_block) } }
    }
}
