package com.raltafen.chalkboard.ui.main.customers.customerprofile

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.customers.ui.SelectedListsFragment
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.ui.main.lists.listselection.SelectListDialog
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/**
 * Jobs 53 and 61 from the app's start: CustomerNavigator opens a customer's profile on the main screen's graph, which
 * shows its details (a long press copies one) and its lists as tags; its call button asks which of two numbers to call;
 * a list picked in the list picker takes the customer in, a tag's clear, confirmed, takes it out.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerProfileFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun profileShowsTheCustomersDetails() {
        standIn.setUpOwner("ann@example.com")
        val main = standIn.startMain()
        val customer = Customer("c1", "", "Zoe", "Adams", "Adams & Co", "", "Prefers texts", "",
            listOf(Contact("+447700900201", "+447700900201", "main", ContactMedium.PHONE, false),
                Contact("zoe@example.com", "zoe@example.com", "work", ContactMedium.EMAIL, false)),
            Address("1 High St", null, "Leeds", null, "LS1 1AA", "UK"))
        GlobalContext.get().get<CustomerNavigator>().showCustomerSelection(main.navController, customer, CustomerSelectionMode.MANAGE)

        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val profile = standIn.waitFor { host.childFragmentManager.fragments.filterIsInstance<CustomerProfileDialog>().firstOrNull()?.binding }
        assertEquals("Zoe Adams", profile.nameText.text.toString())
        // The details the sheet's list binds, one row each.
        val rows = (profile.infoList.adapter as CustomerInfoAdapter).items.map { (it as CustomerInfoAdapter.Item).value }
        assertEquals(listOf("+447700900201", "zoe@example.com", "Adams & Co", "1 High St, Leeds, LS1 1AA, UK", "Prefers texts"), rows)
        // A long press on a detail copies it.
        val email = standIn.waitFor { profile.infoList.findViewHolderForAdapterPosition(1)?.itemView }
        assertTrue(email.performLongClick())
        val clipboard = main.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("zoe@example.com", clipboard.primaryClip!!.getItemAt(0).text.toString())
        standIn.screenshot(profile.root.rootView, "customer-profile")
    }

    @Test
    fun profileTagsTheCustomerWithLists() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        fun stored(key: String) = store.biz(owner)[key] as List<Obj>
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        val id = stored("_customers").single()["id"] as String
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "VIP", "customerIds" to listOf(id)))))
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "Friends", "customerIds" to emptyList<String>()))))
        @Suppress("UNCHECKED_CAST")
        fun listsOfZoe() = stored("_lists").filter { list -> (list["_members"] as Set<Obj>).any { it["id"] == id } }.map { it["name"] }
        fun <T> waitFor(value: () -> T?): T = standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()
        }
        val main = standIn.startMain()
        val customer = Customer(id, "", "Zoe", "Adams", "", "", "", "",
            listOf(Contact("+447700900201", "+447700900201", "main", ContactMedium.PHONE, false)), null)
        GlobalContext.get().get<CustomerNavigator>().showCustomerSelection(main.navController, customer, CustomerSelectionMode.MANAGE)
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val profile = waitFor { host.childFragmentManager.fragments.filterIsInstance<CustomerProfileDialog>().firstOrNull() }
        fun tags(vararg names: String): RecyclerView = waitFor {
            profile.childFragmentManager.fragments.filterIsInstance<SelectedListsFragment>().lastOrNull()?.binding
                ?.selectedListRecycler?.takeIf { texts(it) == names.toList() }
        }
        tags("VIP")

        // "add" opens the list picker; the list tapped takes the customer in on the server.
        profile.childFragmentManager.fragments.filterIsInstance<SelectedListsFragment>().last().binding!!.addNewListButton.performClick()
        val picker = waitFor { host.childFragmentManager.fragments.filterIsInstance<SelectListDialog>().firstOrNull()?.binding }
        waitFor { (0 until picker.listRecyclerView.childCount).map { picker.listRecyclerView.getChildAt(it) }.firstOrNull { "Friends" in texts(it) } }.performClick()
        waitFor { listsOfZoe().takeIf { it.size == 2 } }
        val both = tags("VIP", "Friends")

        // A tag's clear, on a device with internet (Robolectric's network has none until a test gives it), asks first;
        // confirmed, it takes the customer out of that list.
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        both.getChildAt(0).findViewById<android.view.View>(com.raltafen.chalkboard.R.id.clearList).performClick()
        waitFor { host.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().lastOrNull()?.binding }.confirmButton.performClick()
        waitFor { listsOfZoe().takeIf { it == listOf("Friends") } }
        tags("Friends")
    }

    @Test
    fun callAsksWhichOfTheCustomersNumbers() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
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
        val chooser = standIn.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(listOf("+447700900201", "+447700900202"), (0 until chooser.listView.count).map { chooser.listView.adapter.getItem(it).toString() })
        chooser.listView.performItemClick(null, 1, 1L)
        val handler = GlobalContext.get().get<VoipCallHandler>()
        standIn.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            handler.callStateReadOnly.value.takeIf { it == CallState.CONNECTED }
        }
        assertEquals("+447700900202", handler.call!!.to)
    }
}
