/*
 * Drives the running app under Robolectric: each test seeds BackendServer.store with customers,
 * lists or a conversation, and only then starts MainActivity through the SignInStandIn rule, so
 * the app's first loads already see that data. After seeding, a test taps through screens and
 * waits for results. waitFor advances the paused main looper between polls. screen returns the
 * newest fragment of a type in the navigation host once its view exists, and it is how each test
 * reaches the next screen's binding. Assertions read either the adapters and views on screen or
 * the store's raw maps.
 */
package com.raltafen.chalkboard.ui.main.customers.customerselection

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import app.clicks2.PhonebookListsFragment
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendChatToListComposeFragment
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListIntroSplashFragment
import com.raltafen.chalkboard.ui.main.customers.listofcustomers.SelectCustomerListAdapter
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog
import com.raltafen.chalkboard.ui.main.lists.listselection.SelectListDialog
import com.raltafen.chalkboard.ui.main.phonebook.PhonebookFragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.attachment.MediaMessageViewHolder
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PhotoViewerFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.SignInStandIn
import testsupport.texts

/**
 * From the app's start: the chats' new-chat button opens the customer picker; a customer with two numbers
 * asks which one, and the chat opens on the number chosen. The photo viewer's "forward" opens the picker too; the
 * customer tapped, confirmed, gets the photo.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerPickerFromStartTest {

    /**
     * JUnit applies this rule around every test; setUpOwner, startMain and the polling waitFor all
     * come from it.
     */
    @get:Rule
    val standIn = SignInStandIn()

    /**
     * Callers turn each condition into a nullable value, usually with takeIf, so a null result
     * stands for not yet and the first non-null result is what this returns.
     */
    private fun <T> MainActivity.waitFor(value: () -> T?): T = standIn.waitFor {
        // Robolectric's main looper is paused, so without advancing it by 50 ms per poll no posted
        // UI work, delayed callback or main-thread coroutine resumption would ever run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()
    }

    /**
     * single() throws unless exactly one NavHostFragment is attached; lastOrNull takes the most
     * recently added fragment of the type, and the view check waits past onCreateView so its
     * binding is usable.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T = waitFor {
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
            .filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }
    }

    /**
     * List mode (the list details' "add customer"): the picker offers the customers outside the list a page (48) at a
     * time, scrolling to the end loads the next page, and a typed name narrows them at the server.
     */
    @Config(qualifiers = "w360dp-h800dp")
    @Test
    fun theListPickerPagesAndSearchesTheCustomersOutsideTheList() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        // Stores 51 customers: Member 01..49, Zed Quinn and Zoe Adams; "%05d" pads i, so i=7 gives
        // +447700900007. Only Zoe joins the list, which leaves 50 customers outside it.
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to (1..49).map { i ->
            mapOf("givenName" to "Member", "familyName" to "%02d".format(i), "contacts" to listOf(mapOf("identity" to "+4477009%05d".format(i), "medium" to "PHONE"))) } +
            mapOf("givenName" to "Zed", "familyName" to "Quinn", "contacts" to listOf(mapOf("identity" to "+447700900301", "medium" to "PHONE"))) +
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE"))))))
        // The store's business map is untyped, so its customer list needs an unchecked cast to
        // read Zoe's generated id.
        @Suppress("UNCHECKED_CAST")
        val zoe = (store.biz(owner)["_customers"] as List<Map<String, Any?>>).single { it["givenName"] == "Zoe" }["id"]
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "VIP", "customerIds" to listOf(zoe)))))
        val main = standIn.startMain()
        main.binding!!.navView.selectedItemId = R.id.phonebook
        // Tab index 1 is the phonebook's Lists tab; the binding is awaited first because the
        // fragment's view is created asynchronously.
        main.waitFor { main.screen<PhonebookFragment>().binding }.tabs.getTabAt(1)!!.select()
        val lists = main.waitFor {
            // The lists page is a child fragment of PhonebookFragment, not of the navigation host,
            // so screen cannot find it.
            main.screen<PhonebookFragment>().childFragmentManager.fragments.filterIsInstance<PhonebookListsFragment>().firstOrNull()?.takeIf { it.binding != null }
        }.binding!!.listRecyclerView
        // The click goes to the row's itemTextLayout, which is the view that opens the list's
        // details.
        main.waitFor { (0 until lists.childCount).map { lists.getChildAt(it) }.firstOrNull { "VIP" in texts(it) } }
            .findViewById<View>(R.id.itemTextLayout).performClick()
        val details = main.screen<ListDetailsDialog>()
        // With one member (Zoe), an item count of at least 2 means her row has arrived alongside
        // the adapter's extra row.
        main.waitFor { details.binding!!.recyclerView.adapter!!.takeIf { it.itemCount >= 2 } }
        details.binding!!.btnAddCustomer.performClick()
        val picker = main.screen<SelectCustomerDialog>()
        val rows = picker.binding!!.customerListRecyclerView
        val adapter = rows.adapter as SelectCustomerListAdapter
        // The first page holds 48 of the 50 customers outside the list.
        main.waitFor { adapter.customers.takeIf { it.size == 48 } }
        // Zoe is already a member, so the list-mode picker must leave her out.
        assertTrue(adapter.customers.none { it.customer.fullName == "Zoe Adams" })
        // Scrolling to the last row is what asks for the next page; 48 + the remaining 2 gives 50.
        rows.scrollToPosition(adapter.itemCount - 1)
        main.waitFor { adapter.customers.takeIf { it.size == 50 } }
        // A typed name: only the matching customers outside the list.
        picker.binding!!.searchEditText.setText("Quinn")
        // Of the 50 outside the list only Zed Quinn matches, so the adapter shrinks to one.
        main.waitFor { adapter.customers.takeIf { it.size == 1 } }
        // Waiting for the rendered row checks that the view shows the search result, not only the
        // adapter data.
        main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Zed Quinn" in texts(it) } }
    }

    /**
     * The new-chat picker's "broadcast to a list": the first time the lists' intro, whose continue offers the lists; after
     * that the list picker at once, whose list opens the composer on it.
     */
    @Test
    fun theNewChatPickerGoesToABroadcast() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        @Suppress("UNCHECKED_CAST")
        val ids = (store.biz(owner)["_customers"] as List<Map<String, Any?>>).map { it["id"] }
        // VIP holds every stored customer, here only Zoe, so the list is offered with a member.
        store.resolve(owner, store.newSession(owner), true, "createList", mapOf("input" to mapOf("list" to mapOf("name" to "VIP", "customerIds" to ids))))
        val main = standIn.startMain()
        // isShown requires the button and all its ancestors to be visible, so this waits until the
        // chats screen is really on display.
        fun broadcastFromNewChat() {
            main.waitFor { main.findViewById<View>(R.id.btnNewChat)?.takeIf { it.isShown } }.performClick()
            val picker = main.screen<SelectCustomerDialog>()
            main.waitFor { picker.binding!!.broadcastToAList.takeIf { it.isShown } }.performClick()
        }
        fun listRow(name: String): View {
            val choices = main.screen<SelectListDialog>().binding!!.listRecyclerView
            return main.waitFor { (0 until choices.childCount).map { choices.getChildAt(it) }.firstOrNull { name in texts(it) } }
        }
        // On the first broadcast the intro splash comes before the list picker.
        broadcastFromNewChat()
        main.screen<SendToListIntroSplashFragment>().binding!!.continueButton.performClick()
        // Finding the VIP row only proves that the intro's continue offered the lists; the picker
        // is then closed unused.
        listRow("VIP")
        main.screen<SelectListDialog>().binding!!.btnClose.performClick()
        // Waits until the closed list picker has left the back stack; otherwise the next listRow
        // could resolve to that stale dialog.
        main.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
            .none { it is SelectListDialog }.takeIf { it } }
        // The intro seen, the picker's broadcast opens the list picker; the list tapped opens the composer on it.
        broadcastFromNewChat()
        listRow("VIP").performClick()
        val composer = main.screen<SendChatToListComposeFragment>()
        // The composer receives the chosen list as a serialized MessagingList under the "list"
        // argument.
        assertEquals("VIP", (composer.arguments?.getSerializable("list") as MessagingList).name)
    }

    @Test
    fun aNewChatAsksWhichOfTheCustomersNumbers() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        // Zoe has two phone contacts, which is what makes the picker ask which number to use.
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(
                mapOf("identity" to "+447700900201", "medium" to "PHONE"), mapOf("identity" to "+447700900202", "medium" to "PHONE")))))))
        val main = standIn.startMain()
        main.waitFor { main.findViewById<View>(R.id.btnNewChat) }.performClick()
        val rows = main.screen<SelectCustomerDialog>().binding!!.customerListRecyclerView
        main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Zoe Adams" in texts(it) } }.performClick()
        // The chooser lists both numbers; the second one opens the chat.
        val chooser = main.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // Each entry's toString is kept, so the chosen number can be compared with the chat's
        // argument.
        val numbers = (0 until chooser.listView.count).map { chooser.listView.adapter.getItem(it).toString() }
        assertEquals(2, numbers.size)
        // Position 1 with id 1L selects the second number, as a tap on that list item would.
        chooser.listView.performItemClick(null, 1, 1L)
        val chat = main.screen<ChatDetailFragment>()
        // The chat is opened on the picked number, passed as the "phoneNumber" argument.
        assertEquals(numbers[1], chat.arguments?.getString("phoneNumber"))
        main.waitFor { texts(chat.requireView()).takeIf { "Zoe Adams" in it } }
    }

    @Test
    fun theViewersForwardSendsThePhotoToAPickedCustomer() {
        // setUpOwner returns the owner's number as a map; its "id" addresses incoming messages and
        // its "_convs" holds the conversations read later.
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        @Suppress("UNCHECKED_CAST")
        val conversation = store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        // Real PNG bytes for a 4×4 image, so the photo can be decoded when the app loads it.
        store.files["/storage/MMS/shop.png"] = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Adds a PHOTO message to that conversation, which gives the chat a media row whose viewer
        // offers forward.
        store.resolve(owner, store.newSession(owner), true, "createConversationMessage", mapOf("input" to mapOf("conversationMessage" to mapOf(
            "conversationId" to conversation["id"], "media" to listOf(mapOf("type" to "PHOTO", "fileKey" to "shop.png"))))))
        val main = standIn.startMain()
        val list = main.waitFor { main.findViewById<RecyclerView>(R.id.chats) }
        // The list's first row is its search bar (an empty field): the conversation is the row with the photo's snippet.
        main.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Photo" in texts(it) } }.performClick()
        val messages = main.screen<ChatDetailFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The photo's row is found by its view holder type, not by text, and tapping it opens the
        // viewer.
        main.waitFor { (0 until messages.childCount).map { messages.getChildAt(it) }.firstOrNull { messages.getChildViewHolder(it) is MediaMessageViewHolder } }.performClick()
        main.screen<PhotoViewerFragment>().requireView().findViewById<View>(R.id.btnOptions).performClick()
        main.screen<ViewerOptionsDialog>().binding!!.btnForward.performClick()
        val rows = main.screen<SelectCustomerDialog>().binding!!.customerListRecyclerView
        main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Zoe Adams" in texts(it) } }.performClick()
        main.screen<ConfirmationDialog>().binding!!.confirmButton.performClick()
        @Suppress("UNCHECKED_CAST")
        fun photosTo(identity: String) = (number["_convs"] as List<Map<String, Any?>>).filter { it["_identity"] == identity }
            .flatMap { it["_messages"] as List<Map<String, Any?>> }.count { (it["content"] as Map<*, *>)["type"] == "PHOTO" }
        // Exactly one photo reaching Zoe's number shows the forward sent once to the picked
        // customer.
        main.waitFor { photosTo("+447700900201").takeIf { it == 1 } }
    }
}
