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
 * Job 55 from the app's start: the chats' new-chat button opens the customer picker; a customer with two numbers
 * asks which one, and the chat opens on the number chosen. The photo viewer's "forward" opens the picker too; the
 * customer tapped, confirmed, gets the photo.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerPickerFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun <T> MainActivity.waitFor(value: () -> T?): T = standIn.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()
    }

    private inline fun <reified T : Fragment> MainActivity.screen(): T = waitFor {
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
            .filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }
    }

    @Test
    fun aNewChatAsksWhichOfTheCustomersNumbers() {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(
                mapOf("identity" to "+447700900201", "medium" to "PHONE"), mapOf("identity" to "+447700900202", "medium" to "PHONE")))))))
        val main = standIn.startMain()
        main.waitFor { main.findViewById<View>(R.id.btnNewChat) }.performClick()
        val rows = main.screen<SelectCustomerDialog>().binding!!.customerListRecyclerView
        main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Zoe Adams" in texts(it) } }.performClick()
        // The chooser lists both numbers; the second one opens the chat.
        val chooser = main.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        val numbers = (0 until chooser.listView.count).map { chooser.listView.adapter.getItem(it).toString() }
        assertEquals(2, numbers.size)
        chooser.listView.performItemClick(null, 1, 1L)
        val chat = main.screen<ChatDetailFragment>()
        assertEquals(numbers[1], chat.arguments?.getString("phoneNumber"))
        main.waitFor { texts(chat.requireView()).takeIf { "Zoe Adams" in it } }
    }

    @Test
    fun theViewersForwardSendsThePhotoToAPickedCustomer() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(
            mapOf("givenName" to "Zoe", "familyName" to "Adams", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        @Suppress("UNCHECKED_CAST")
        val conversation = store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        store.files["/storage/MMS/shop.png"] = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        store.resolve(owner, store.newSession(owner), true, "createConversationMessage", mapOf("input" to mapOf("conversationMessage" to mapOf(
            "conversationId" to conversation["id"], "media" to listOf(mapOf("type" to "PHOTO", "fileKey" to "shop.png"))))))
        val main = standIn.startMain()
        val list = main.waitFor { main.findViewById<RecyclerView>(R.id.chats) }
        // The list's first row is its search bar (an empty field): the conversation is the row with the photo's snippet.
        main.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Photo" in texts(it) } }.performClick()
        val messages = main.screen<ChatDetailFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        main.waitFor { (0 until messages.childCount).map { messages.getChildAt(it) }.firstOrNull { messages.getChildViewHolder(it) is MediaMessageViewHolder } }.performClick()
        main.screen<PhotoViewerFragment>().requireView().findViewById<View>(R.id.btnOptions).performClick()
        main.screen<ViewerOptionsDialog>().binding!!.btnForward.performClick()
        val rows = main.screen<SelectCustomerDialog>().binding!!.customerListRecyclerView
        main.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Zoe Adams" in texts(it) } }.performClick()
        main.screen<ConfirmationDialog>().binding!!.confirmButton.performClick()
        @Suppress("UNCHECKED_CAST")
        fun photosTo(identity: String) = (number["_convs"] as List<Map<String, Any?>>).filter { it["_identity"] == identity }
            .flatMap { it["_messages"] as List<Map<String, Any?>> }.count { (it["content"] as Map<*, *>)["type"] == "PHOTO" }
        main.waitFor { photosTo("+447700900201").takeIf { it == 1 } }
    }
}
