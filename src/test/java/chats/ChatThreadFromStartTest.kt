/*
 * Tests the conversation thread from the app's start. Each test seeds BackendServer.store with
 * incoming messages on the owner's number, and with customers, templates, files or mutations as
 * needed. It then starts MainActivity, opens a conversation by tapping its row in the list, and
 * drives the thread's sheets and dialogs. Results are checked by polling the store's maps for the
 * server-side change, or by platform shadows for downloads, toasts and started activities.
 * openThread, shown, openPhoto and openPdf share the navigation, png and onePagePdf build file
 * bytes, and nodes reads Compose semantics. All waiting goes through standIn.waitFor, since
 * loading and navigation finish asynchronously.
 */
package chats

import android.os.Looper
import android.app.DownloadManager
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentOptionsDialog
import android.Manifest
import android.net.Uri
import android.provider.MediaStore
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatComposerOptionsDialog
import org.junit.Assert.assertEquals
import java.io.File
import androidx.core.content.FileProvider
import android.content.Intent
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.chat.attachment.MediaMessageViewHolder
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PhotoViewerFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.models.ViewerInput
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteConversationDialog
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatOptionsDialog
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ResendMessageConfirmationDialog
import org.robolectric.Shadows.shadowOf
import app.voip.VoipCallHandler
import org.koin.core.context.GlobalContext
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignInStandIn
import testsupport.texts
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.attachment.MessageViewHolder
import app.chat.attachment.VideoMessageViewHolder
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ContactViewerDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.VideoViewerFragment
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog
import app.chat.attachment.AttachmentMessageViewHolder
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PdfViewerFragment
import pdf.PdfDisplay
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog
import org.robolectric.shadows.ShadowToast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.navigation2.ProfileNavigator
import app.profile.UpdateProfileViewModel
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment

/** The conversation thread from the app's start: a tap on a conversation of the list opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatThreadFromStartTest {
    @get:Rule val standIn = SignInStandIn()

    /**
     * Only rows attached to the RecyclerView are searched, so the conversation must be on screen.
     * The thread counts as open once ChatDetailFragment is the last fragment of the nav host and
     * has its view.
     */
    private fun openThread(main: MainActivity, text: String): ChatDetailFragment {
        val list = main.findViewById<RecyclerView>(R.id.chats)
        // The wait lasts until some attached row shows text; the first such row is clicked.
        val row = standIn.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } }
        row.performClick()
        return standIn.waitFor {
            (main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull() as? ChatDetailFragment)
                ?.takeIf { it.view != null }
        }
    }

    /** The conversation opens on its thread, which shows its messages and is marked read. */
    @Test fun aTapOnAConversationShowsItsMessages() {
        val number = standIn.setUpOwner("ann@example.com")
        // Both messages come from the same sender to the same number, so they share one
        // conversation; the second call's "_conv" is that conversation.
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        @Suppress("UNCHECKED_CAST")
        val conversation = BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Are you open today?")["_conv"] as Map<String, Any?>
        val main = standIn.startMain()
        // The row is found by the latest message, which the list row shows.
        val thread = openThread(main, "Are you open today?")
        // The wait lasts until both messages are drawn in the thread.
        val shown = standIn.waitFor { texts(thread.requireView()).takeIf { "Hello?" in it && "Are you open today?" in it } }
        assertTrue(shown.isNotEmpty())
        standIn.waitFor { conversation["unreadCount"].takeIf { it == 0 } } // marked read on the server
    }

    /** A text typed in the composer and sent reaches the server's conversation. */
    @Test fun aSentTextReachesTheServer() {
        val number = standIn.setUpOwner("ann@example.com")
        @Suppress("UNCHECKED_CAST")
        val conversation = BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        val main = standIn.startMain()
        val thread = openThread(main, "Hello?")
        standIn.waitFor { texts(thread.requireView()).takeIf { "Hello?" in it } }
        // The text is set straight on the composer's EditText, without typing key by key.
        thread.requireView().findViewById<EditText>(R.id.messageEditText).setText("We open at nine")
        val send = thread.requireView().findViewById<android.view.View>(R.id.sendButton)
        // The send button is only clicked once it is enabled.
        standIn.waitFor { send.takeIf { it.isEnabled } }.performClick()
        // The wait lasts until the server's conversation holds a message with that exact text.
        @Suppress("UNCHECKED_CAST")
        standIn.waitFor {
            (conversation["_messages"] as List<Map<String, Any?>>).firstOrNull { (it["content"] as Map<*, *>)["message"] == "We open at nine" }
        }
    }

    /** A template picked from the composer's templates sheet fills the composer. */
    @Test fun aPickedTemplateFillsTheComposer() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        // The template is created through the store's own mutation for the owner, before the app
        // starts, so the sheet loads it.
        store.resolve(user, store.newSession(user), true, "createConversationMessageTemplate", mapOf("input" to mapOf(
            "conversationMessageTemplate" to mapOf("name" to "Hours", "content" to "We open at eight, Monday to Saturday.", "type" to "TEMPLATE_MESSAGE"))))
        store.receiveMessage(number["id"] as String, "+447700900321", "When do you open?")
        val main = standIn.startMain()
        val thread = openThread(main, "When do you open?")
        standIn.waitFor { texts(thread.requireView()).takeIf { "When do you open?" in it } }
        thread.requireView().findViewById<View>(R.id.composerOptionsButton).performClick()
        // Templates are reached through the composer's options sheet, then its template option.
        shown(main, ChatComposerOptionsDialog::class.java).binding!!.templateOption.performClick()
        val picker = shown(main, TemplateSelectionDialog::class.java).requireView()
        // The owner may create templates: the sheet offers it under the list.
        assertEquals("Create template", picker.findViewById<TextView>(R.id.createNewTemplates).text.toString())
        val sheet = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // The template row named "Hours" is tapped; the sheet must insert that template's content,
        // not its name.
        standIn.waitFor { (0 until sheet.childCount).map { sheet.getChildAt(it) }.firstOrNull { "Hours" in texts(it) } }.performClick()
        // After the pick, the thread is the top fragment again.
        val composer = shown(main, ChatDetailFragment::class.java).requireView().findViewById<EditText>(R.id.messageEditText)
        standIn.waitFor { composer.text.toString().takeIf { it == "We open at eight, Monday to Saturday." } }
    }

    /**
     * Encodes a 4 by 4 RGB image as PNG with ImageIO on the JVM, so the bytes decode as a real
     * image.
     */
    private fun png() = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /**
     * Returns the fragment only when it is the last one in the nav host and has its view. A screen
     * or dialog behind another one therefore keeps the wait going.
     */
    private fun <T : Fragment> shown(main: MainActivity, type: Class<T>): T = standIn.waitFor {
        main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()
            ?.takeIf { type.isInstance(it) && it.view != null }?.let { type.cast(it) }
    }

    /** The chat's options delete the conversation (after the confirmation), and the list shows again. */
    @Test fun theChatOptionsDeleteTheConversation() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.startMain()
        val thread = openThread(main, "Hello?")
        standIn.waitFor { texts(thread.requireView()).takeIf { "Hello?" in it } }
        thread.requireView().findViewById<View>(R.id.chatOptionsButton).performClick()
        // Advances the main looper's clock by 100 ms, so tasks the options button posted with a
        // delay have run before the sheet is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shown(main, ChatOptionsDialog::class.java).binding!!.deleteButton.performClick()
        shown(main, ConfirmDeleteConversationDialog::class.java).binding!!.confirmButton.performClick()
        // After the deletion, the conversation list is the top screen again.
        shown(main, ChatsFragment::class.java)
        // The owner's number ends up with no conversations on the server.
        standIn.waitFor { (number["_convs"] as List<*>).takeIf { it.isEmpty() } }
    }

    /** The chat options' "View contact" on a number that is no customer opens the customer form for it. */
    @Test fun theChatOptionsViewContactOpensTheCustomerForm() {
        val number = standIn.setUpOwner("ann@example.com")
        // This sender is no customer of the owner, so the options offer to create one.
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900777", "Who is this?")
        val main = standIn.startMain()
        val thread = openThread(main, "Who is this?")
        standIn.waitFor { texts(thread.requireView()).takeIf { "Who is this?" in it } }
        thread.requireView().findViewById<View>(R.id.chatOptionsButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shown(main, ChatOptionsDialog::class.java).binding!!.editCustomerButton.performClick()
        val form = shown(main, CustomerEditFragment::class.java).requireArguments()
        // The form opens in the mode used for editing from a chat, with the sender's number.
        assertEquals(CustomerSelectionMode.EDIT_IN_CHAT, form.getSerializable("customer_selection_mode"))
        // Only digits are compared, so the number's formatting may differ from how it was
        // received.
        assertTrue((form.getSerializable("phone_number") as String).filter(Char::isDigit).endsWith("7700900777"))
    }

    /** Blocking from the chat: the options' block button opens the blocking dialog, whose block reaches the server. */
    @Test fun theChatOptionsBlockTheNumber() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.startMain()
        val thread = openThread(main, "Hello?")
        standIn.waitFor { texts(thread.requireView()).takeIf { "Hello?" in it } }
        thread.requireView().findViewById<View>(R.id.chatOptionsButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shown(main, ChatOptionsDialog::class.java).binding!!.btnBlockNumber.performClick()
        shown(main, BlockingDialog::class.java).binding!!.btnBlock.performClick()
        val store = BackendServer.store
        // The business's blocked list must hold exactly the conversation's sender.
        standIn.waitFor { (store.biz(store.userByEmail("ann@example.com")!!)["_blocked"] as List<*>).takeIf { it.isNotEmpty() } }
            .let { assertEquals(listOf("+447700900555"), it.map { (it as Map<*, *>)["identity"] }) }
    }

    /** A thread whose conversation holds a photo, opened from the list; returns the conversation and the photo's viewer. */
    private fun openPhoto(name: String? = null): Triple<MainActivity, Map<String, Any?>, PhotoViewerFragment> {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        val conversation = store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        // The photo's bytes are stored under the path its media url resolves to.
        store.files["/storage/MMS/shop.png"] = png()
        // An outgoing message with the photo is created in the conversation; name may be null,
        // which leaves the media without a name.
        store.resolve(user, store.newSession(user), true, "createConversationMessage", mapOf("input" to mapOf("conversationMessage" to mapOf(
            "conversationId" to conversation["id"], "media" to listOf(mapOf("type" to "PHOTO", "fileKey" to "shop.png", "name" to name))))))
        // A later incoming message becomes the list row's latest text, which openThread looks for.
        store.receiveMessage(number["id"] as String, "+447700900555", "Nice, isn't it?")
        val main = standIn.startMain()
        val thread = openThread(main, "Nice, isn't it?")
        val messages = thread.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The first attached row whose holder is a MediaMessageViewHolder is the photo's bubble.
        val photo = standIn.waitFor { (0 until messages.childCount).map { messages.getChildAt(it) }.firstOrNull { messages.getChildViewHolder(it) is MediaMessageViewHolder } }
        photo.performClick()
        return Triple(main, conversation, shown(main, PhotoViewerFragment::class.java))
    }

    /** A tap on a photo of the thread opens the photo viewer on it; its back button returns to the thread. */
    @Test fun aTapOnAPhotoOpensTheViewer() {
        val (main, _, viewer) = openPhoto()
        // The viewer receives the photo's url, which ends in the stored path.
        assertTrue((viewer.requireArguments().getSerializable("input") as ViewerInput.Photo).url.endsWith("/storage/MMS/shop.png"))
        viewer.requireView().findViewById<View>(R.id.btnBack).performClick()
        shown(main, ChatDetailFragment::class.java)
    }

    /** The viewer's options delete the message (after the confirmation) on the server, and the thread shows again. */
    @Test fun theViewerOptionsDeleteTheMessage() {
        val (main, conversation, viewer) = openPhoto()
        viewer.requireView().findViewById<View>(R.id.btnOptions).performClick()
        shown(main, ViewerOptionsDialog::class.java).binding!!.btnDelete.performClick()
        shown(main, ConfirmationDialog::class.java).binding!!.confirmButton.performClick()
        shown(main, ChatDetailFragment::class.java)
        @Suppress("UNCHECKED_CAST")
        standIn.waitFor { (conversation["_messages"] as List<Map<String, Any?>>).takeIf { ms -> ms.none { (it["content"] as Map<*, *>)["type"] == "PHOTO" } } }
    }

    /** Forward: the viewer's options forward the photo to a customer picked (after the confirmation), and the thread notes the success. */
    @Test fun theViewerOptionsForwardThePhoto() {
        val (main, _, viewer) = openPhoto()
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        // The customer is created after the thread is open; the picker loads it when it opens.
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(mapOf("givenName" to "Ben",
            "familyName" to "Ortiz", "contacts" to listOf(mapOf("identity" to "+447700900432", "medium" to "PHONE")))))))
        viewer.requireView().findViewById<View>(R.id.btnOptions).performClick()
        shown(main, ViewerOptionsDialog::class.java).binding!!.btnForward.performClick()
        val customers = shown(main, SelectCustomerDialog::class.java).binding!!.customerListRecyclerView
        // The row showing "Ben Ortiz" in the customer picker is tapped.
        standIn.waitFor { (0 until customers.childCount).map { customers.getChildAt(it) }.firstOrNull { "Ben Ortiz" in texts(it) } }.performClick()
        shown(main, ConfirmationDialog::class.java).binding!!.confirmButton.performClick()
        shown(main, ChatDetailFragment::class.java)
        // Success shows as a toast over the thread; the wait reads the latest toast's texts.
        standIn.waitFor { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.takeIf { "File shared successfully" in it } }
    }

    /** Download: the viewer's options hand the photo to the platform's DownloadManager (into Downloads), and the sheet closes. */
    @Test fun theViewerOptionsDownloadThePhoto() {
        val (main, _, viewer) = openPhoto()
        viewer.requireView().findViewById<View>(R.id.btnOptions).performClick()
        shown(main, ViewerOptionsDialog::class.java).binding!!.btnDownload.performClick()
        // getRequest(0) is the first request enqueued with the DownloadManager; `!!` fails the
        // test if nothing was enqueued.
        val request = shadowOf(shadowOf(main.getSystemService(DownloadManager::class.java)).getRequest(0)!!)
        assertTrue(request.uri.toString().endsWith("/storage/MMS/shop.png"))
        assertTrue("/Download/" in request.destination.toString())
        // The viewer stays on screen once the options sheet has closed.
        shown(main, PhotoViewerFragment::class.java)
    }

    /** Download: a photo whose name has a space and its extension is saved under that name, the extension not doubled. */
    @Test fun theViewerOptionsDownloadAPhotoUnderItsName() {
        // The photo's name holds a space and already ends in ".png".
        val (main, _, viewer) = openPhoto("Shop front.png")
        viewer.requireView().findViewById<View>(R.id.btnOptions).performClick()
        shown(main, ViewerOptionsDialog::class.java).binding!!.btnDownload.performClick()
        val request = shadowOf(shadowOf(main.getSystemService(DownloadManager::class.java)).getRequest(0)!!)
        // The file is saved under the name exactly, so ".png" appears once.
        assertEquals("Shop front.png", request.destination.lastPathSegment)
    }

    /** The chat header's call button places a call to the conversation's number (the server's call request, then the voice connection). */
    @Test fun theHeaderCallButtonCallsTheContact() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.startMain()
        val thread = openThread(main, "Hello?")
        standIn.waitFor { texts(thread.requireView()).takeIf { "Hello?" in it } }
        thread.requireView().findViewById<View>(R.id.btnCall).performClick()
        val handler = GlobalContext.get().get<VoipCallHandler>()
        // The wait lasts until the handler holds a call.
        standIn.waitFor { handler.call }
        // The number called ends in the sender's digits, whatever its formatting.
        assertTrue(handler.toNumber.filter(Char::isDigit).endsWith("7700900555"))
    }

    /** A tap on a failed message's badge asks to resend it, and the confirmation resends it. */
    @Test fun aFailedMessageIsResent() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        val conversation = store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val failed = (store.resolve(user, store.newSession(user), true, "createConversationMessage", mapOf("input" to mapOf("conversationMessage" to mapOf(
            "conversationId" to conversation["id"], "message" to "We open at nine")))) as Map<String, Any?>)["conversationMessage"] as MutableMap<String, Any?>
        // The message is marked failed on the server, so the thread shows its error badge.
        failed["deliveryStatus"] = "SEND_FAILED"
        val main = standIn.startMain()
        // The failed message is the latest, so the list row shows its text.
        val thread = openThread(main, "We open at nine")
        // The badge is waited for until it is actually shown, not just present in the layout.
        val badge = standIn.waitFor { thread.requireView().findViewById<View>(R.id.deliveryErrorBadge)?.takeIf { it.isShown } }
        badge.performClick()
        shown(main, ResendMessageConfirmationDialog::class.java).binding!!.confirmButton.performClick()
        // The resend must turn the same stored message's status into SEND_SUCCESS.
        standIn.waitFor { failed["deliveryStatus"].takeIf { it == "SEND_SUCCESS" } }
    }

    /** A document picked through the composer's options and attachment sheets is uploaded to its presigned URL and sent, and its pending rows give way to the sent message. */
    @Test fun aPickedDocumentIsUploadedAndSent() {
        val number = standIn.setUpOwner("ann@example.com")
        @Suppress("UNCHECKED_CAST")
        val conversation = BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        val main = standIn.startMain()
        val thread = openThread(main, "Hello?")
        standIn.waitFor { texts(thread.requireView()).takeIf { "Hello?" in it } }
        thread.requireView().findViewById<View>(R.id.composerOptionsButton).performClick()
        shown(main, ChatComposerOptionsDialog::class.java).binding!!.attachmentOption.performClick()
        shown(main, AttachmentSelectionDialog::class.java).binding!!.documentOption.performClick()
        // The document option starts a picker for a result, which Robolectric records instead of
        // running.
        val pick = standIn.waitFor { shadowOf(main).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        val file = File(main.cacheDir, "price-list.pdf").apply { writeBytes("%PDF-1.4 prices".toByteArray()) }
        // The URI must come from the provider authority the app declares; FileProvider refuses
        // files outside the paths that provider is configured for.
        val picked = FileProvider.getUriForFile(main, "com.raltafen.chalkboard.provider", file)
        // The picked URI is handed back to the waiting launcher as a successful result.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        val grid = thread.requireView().findViewById<RecyclerView>(R.id.attachments)
        // The picked file shows as one pending attachment before the send.
        standIn.waitFor { grid.adapter?.itemCount?.takeIf { it == 1 } }
        thread.requireView().findViewById<View>(R.id.sendButton).performClick()
        @Suppress("UNCHECKED_CAST")
        val sent = standIn.waitFor { (conversation["_messages"] as List<Map<String, Any?>>).firstOrNull { (it["content"] as Map<*, *>)["type"] == "DOCUMENT" } }
        val url = (sent["content"] as Map<*, *>)["url"] as String
        // The part of the content url from "/storage/" on is the key under which the store keeps
        // uploaded bytes; the stored bytes must be the picked file's.
        assertEquals("%PDF-1.4 prices", String(BackendServer.store.files["/storage/" + url.substringAfter("/storage/")]!!))
        // The thread shows the document by its file name.
        standIn.waitFor { texts(thread.requireView()).takeIf { it.any { t -> "price-list" in t } } }
        // The pending rows give way to the server's messages.
        @Suppress("UNCHECKED_CAST")
        val onServer = (conversation["_messages"] as List<Map<String, Any?>>).map { it["id"] }.toSet()
        // The adapter's message ids must equal the server's, so no locally added row is left over.
        standIn.waitFor { thread.chatDetailAdapter.messages.map { it.id }.toSet().takeIf { it == onServer } }
        standIn.screenshot(main.window.decorView, "thread-with-attachment")
    }

    /** A sent document goes up as application/pdf without changing the shared upload headers, so the avatar saved next still goes up as image/png. */
    @Test fun aSentDocumentLeavesTheNextAvatarUploadAPng() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.startMain()
        val thread = openThread(main, "Hello?")
        thread.requireView().findViewById<View>(R.id.composerOptionsButton).performClick()
        shown(main, ChatComposerOptionsDialog::class.java).binding!!.attachmentOption.performClick()
        shown(main, AttachmentSelectionDialog::class.java).binding!!.documentOption.performClick()
        val pick = standIn.waitFor { shadowOf(main).nextStartedActivityForResult }
        val file = File(main.cacheDir, "price-list.pdf").apply { writeBytes("%PDF-1.4 prices".toByteArray()) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(main, "com.raltafen.chalkboard.provider", file)))
        standIn.waitFor { thread.requireView().findViewById<RecyclerView>(R.id.attachments).adapter?.itemCount?.takeIf { it == 1 } }
        thread.requireView().findViewById<View>(R.id.sendButton).performClick()
        // The store records each upload's content type; the document's upload must be
        // application/pdf.
        assertEquals("application/pdf", standIn.waitFor { store.fileTypes.values.firstOrNull() })

        // The profile is opened through ProfileNavigator from Koin, on the activity's nav
        // controller.
        GlobalContext.get().get<ProfileNavigator>().showProfile(main.findNavController(R.id.fragmentContainer))
        // rowLayout3 is tapped only once the profile content has been laid out.
        standIn.waitFor { shown(main, ProfileFragment::class.java).contentBinding?.takeIf { it.root.isLaidOut } }.rowLayout3.performClick()
        // The wait lasts until the update screen's view model has loaded the user; the photo
        // button is used only after that.
        val update = standIn.waitFor { shown(main, UpdateProfileFragment::class.java).takeIf { ViewModelProvider(it)[UpdateProfileViewModel::class.java].user.value != null } }
        update.contentBinding!!.selectPhotoButton.performClick()
        val photo = standIn.waitFor { shadowOf(main).nextStartedActivityForResult }
        val face = File(main.cacheDir, "face.png").apply { writeBytes(png()) }
        shadowOf(main).receiveResult(photo.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(main, "com.raltafen.chalkboard.provider", face)))
        // The wait lasts until the view model holds the picked photo's URI before saving.
        standIn.waitFor { ViewModelProvider(update)[UpdateProfileViewModel::class.java].photoUri }
        update.contentBinding!!.saveButton.performClick()
        val avatar = standIn.waitFor { store.userByEmail("ann@example.com")!!["avatar"] as String? }
        // The avatar's upload must be image/png, so the earlier PDF upload left no content type
        // behind.
        assertEquals("image/png", store.fileTypes["/storage/" + avatar.substringAfter("/storage/")])
    }

    /** The attachment sheet's video option offers the camera, whose recording (the host's answer) is uploaded and sent. */
    @Test fun aRecordedVideoIsUploadedAndSent() {
        val number = standIn.setUpOwner("ann@example.com")
        @Suppress("UNCHECKED_CAST")
        val conversation = BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        val main = standIn.startMain()
        // Camera permission is granted before the video option is used.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val thread = openThread(main, "Hello?")
        standIn.waitFor { texts(thread.requireView()).takeIf { "Hello?" in it } }
        thread.requireView().findViewById<View>(R.id.composerOptionsButton).performClick()
        shown(main, ChatComposerOptionsDialog::class.java).binding!!.attachmentOption.performClick()
        shown(main, AttachmentSelectionDialog::class.java).binding!!.videoOption.performClick()
        val options = shown(main, AttachmentOptionsDialog::class.java).binding!!.attachmentOptions
        // The option row labelled "Record video" is tapped.
        standIn.waitFor { (0 until options.childCount).map { options.getChildAt(it) }.firstOrNull { "Record video" in texts(it) } }.performClick()
        val capture = standIn.waitFor { shadowOf(main).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.action)
        @Suppress("DEPRECATION")
        val clip = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Bytes are written into that URI, as a camera would write them, before the result is
        // returned.
        main.contentResolver.openOutputStream(clip)!!.use { it.write("a short clip".toByteArray()) }
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, Intent().setData(clip))
        val grid = thread.requireView().findViewById<RecyclerView>(R.id.attachments)
        standIn.waitFor { grid.adapter?.itemCount?.takeIf { it == 1 } }
        thread.requireView().findViewById<View>(R.id.sendButton).performClick()
        @Suppress("UNCHECKED_CAST")
        val sent = standIn.waitFor { (conversation["_messages"] as List<Map<String, Any?>>).firstOrNull { (it["content"] as Map<*, *>)["type"] == "VIDEO" } }
        val url = (sent["content"] as Map<*, *>)["url"] as String
        // The uploaded video's bytes must be the recorded ones.
        assertEquals("a short clip", String(BackendServer.store.files["/storage/" + url.substringAfter("/storage/")]!!))
    }

    /** The composer's contact option picks a customer, whose card's fields are chosen (the company left out) and sent. */
    @Test fun aChosenContactCardIsSent() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val owner = store.userByEmail("ann@example.com")!!
        store.resolve(owner, store.newSession(owner), true, "createCustomers", mapOf("input" to mapOf("customers" to listOf(mapOf("givenName" to "Zoe",
            "familyName" to "Adams", "company" to "Adams Bakery", "contacts" to listOf(mapOf("identity" to "+447700900201", "medium" to "PHONE")))))))
        @Suppress("UNCHECKED_CAST")
        val conversation = store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        val main = standIn.startMain()
        val thread = openThread(main, "Hello?")
        standIn.waitFor { texts(thread.requireView()).takeIf { "Hello?" in it } }
        thread.requireView().findViewById<View>(R.id.composerOptionsButton).performClick()
        shown(main, ChatComposerOptionsDialog::class.java).binding!!.attachmentOption.performClick()
        shown(main, AttachmentSelectionDialog::class.java).binding!!.contactOption.performClick()
        val customers = shown(main, SelectCustomerDialog::class.java).binding!!.customerListRecyclerView
        standIn.waitFor { (0 until customers.childCount).map { customers.getChildAt(it) }.firstOrNull { "Zoe Adams" in texts(it) } }.performClick()
        val card = shown(main, ContactInfoSelectorDialog::class.java).binding!!
        // The card offers two rows for this customer, one of them holding the company; the wait
        // lasts until both are drawn.
        val rows = standIn.waitFor { card.contactInfo.takeIf { it.childCount == 2 && "Adams Bakery" in texts(it) } }
        // Everything is selected first, then the second row is toggled back off; the final
        // assertion shows that row is the company.
        card.selectAllButton.performClick()
        rows.getChildAt(1).findViewById<View>(R.id.selectInfoButton).performClick()
        card.attachButton.performClick()
        val grid = shown(main, ChatDetailFragment::class.java).requireView().findViewById<RecyclerView>(R.id.attachments)
        standIn.waitFor { grid.adapter?.itemCount?.takeIf { it == 1 } }
        thread.requireView().findViewById<View>(R.id.sendButton).performClick()
        @Suppress("UNCHECKED_CAST")
        val sent = standIn.waitFor { (conversation["_messages"] as List<Map<String, Any?>>).firstOrNull { (it["content"] as Map<*, *>)["type"] == "CONTACT" } }
        val vcf = String(store.files["/storage/" + ((sent["content"] as Map<*, *>)["url"] as String).substringAfter("/storage/")]!!)
        // The uploaded vCard must hold the name and phone but not the company.
        assertTrue(vcf, "FN:Zoe Adams" in vcf && "TEL:+447700900201" in vcf && "Adams Bakery" !in vcf)
    }

    /** The Compose nodes under a ComposeView, each with its children's. */
    private fun nodes(view: View): List<SemanticsNode> {
        // Depth-first, with each node before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Walks the view tree level by level from the given view and takes the first view
        // implementing RootForTest, the Compose host inside a ComposeView. first throws if there
        // is none.
        val root = generateSequence(listOf(view)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() } }
            .takeWhile { it.isNotEmpty() }.flatten().first { it is RootForTest } as RootForTest
        // Unmerged nodes keep each Text node separate, so single texts can be matched.
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** A received contact card opens in the contact viewer, whose options import it into the phonebook. */
    @Test fun aReceivedContactCardIsImported() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        // The card is a vCard 3.0 with CRLF line ends: a structured name, a formatted name, an
        // organisation and one phone with no type.
        store.receiveContactCard(number["id"] as String, "+447700900555", "Zoe Adams",
            "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Adams;Zoe\r\nFN:Zoe Adams\r\nORG:Adams Bakery\r\nTEL:+447700900201\r\nEND:VCARD\r\n")
        store.receiveMessage(number["id"] as String, "+447700900555", "My colleague")
        val main = standIn.startMain()
        val thread = openThread(main, "My colleague")
        val messages = thread.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The bubble opens once its card has loaded (the vCard read by the server into a customer).
        val bubble = standIn.waitFor { (0 until messages.childCount).map { messages.getChildAt(it) }.firstOrNull {
            (messages.getChildViewHolder(it) as? MessageViewHolder)?.let { h -> h.items[h.layoutPosition].customerFromVCF } != null } }
        bubble.performClick()
        val viewer = shown(main, ContactViewerDialog::class.java)
        // The wait lasts until some Compose node in the viewer shows the company.
        val shown = standIn.waitFor { nodes(viewer.requireView()).takeIf { ns -> ns.any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Adams Bakery" } == true } } }
        // The first node with a click action is clicked; it opens the viewer's options sheet.
        shown.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        shown(main, ViewerOptionsDialog::class.java).binding!!.btnImportToPhonebook.performClick()
        val owner = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        val imported = standIn.waitFor { (store.biz(owner)["_customers"] as List<Map<String, Any?>>).firstOrNull { it["givenName"] == "Zoe" && it["company"] == "Adams Bakery" } }
        // The card's number has no type: it is the main one, in the viewer and in the phonebook.
        assertTrue(shown.none { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { "UNKNOWN__" in it.text } == true })
        // The imported customer has exactly one contact, labelled "main".
        @Suppress("UNCHECKED_CAST")
        assertEquals("main", (imported["customerContacts"] as List<Map<String, Any?>>).single()["label"])
    }

    /** A video: a tap on it opens the video viewer, whose play button shows the player and starts the video; its back button returns to the thread. */
    @Test fun aTapOnAVideoOpensTheVideoViewer() {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        val conversation = store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        // The video's bytes are stored under the path its media url resolves to; the test never
        // plays them.
        store.files["/storage/MMS/shop.mp4"] = ByteArray(16)
        store.resolve(user, store.newSession(user), true, "createConversationMessage", mapOf("input" to mapOf("conversationMessage" to mapOf(
            "conversationId" to conversation["id"], "media" to listOf(mapOf("type" to "VIDEO", "fileKey" to "shop.mp4"))))))
        store.receiveMessage(number["id"] as String, "+447700900555", "Our shop")
        val main = standIn.startMain()
        val thread = openThread(main, "Our shop")
        val messages = thread.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The first attached row whose holder is a VideoMessageViewHolder is tapped.
        standIn.waitFor { (0 until messages.childCount).map { messages.getChildAt(it) }.firstOrNull { messages.getChildViewHolder(it) is VideoMessageViewHolder } }.performClick()
        val viewer = shown(main, VideoViewerFragment::class.java)
        assertTrue((viewer.requireArguments().getSerializable("input") as ViewerInput.Video).url.endsWith("/storage/MMS/shop.mp4"))
        viewer.binding!!.btnPlay.performClick()
        assertTrue(viewer.binding!!.video.isShown)
        // playWhenReady is true once play is tapped, so the player starts as soon as it can.
        assertTrue(viewer.binding!!.video.player!!.playWhenReady)
        viewer.binding!!.btnBack.performClick()
        shown(main, ChatDetailFragment::class.java)
    }

    /** A one-page PDF (200 x 300 points), as a PDF writer lays it out: objects, their offsets' table, trailer. */
    private fun onePagePdf(): ByteArray {
        // Three objects: the catalog pointing to object 2, the page tree holding one kid, and a
        // page with a 200 by 300 point MediaBox pointing back to its parent.
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>")
        val pdf = StringBuilder("%PDF-1.4\n")
        // Each object's offset is the builder's length just before it is appended; all the text is
        // ASCII, so that length equals the byte count. The header "%PDF-1.4\n" is 9 characters, so
        // object 1 sits at offset 9.
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        // Offset of the xref table, which startxref must point to.
        val table = pdf.length
        // The table covers objects 0 to 3, so the count is 4; entry 0 is the fixed free entry.
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each offset is written as 10 zero-padded digits with generation 00000 and in-use flag n;
        // 9 becomes 0000000009.
        offsets.forEach { pdf.append(String.format("%010d 00000 n \n", it)) }
        // The trailer's /Size is 4 and its root is object 1; startxref holds the table's offset.
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$table\n%%EOF\n")
        return pdf.toString().toByteArray()
    }

    /** A thread holding the document prices.pdf (stored at the stand-in's storage when [bytes] are given), opened from the list; a tap on it opens the PDF viewer. */
    private fun openPdf(bytes: ByteArray?): Pair<MainActivity, PdfViewerFragment> {
        val number = standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        @Suppress("UNCHECKED_CAST")
        val conversation = store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")["_conv"] as Map<String, Any?>
        // With null, nothing is stored under the path, so the download gets a 404.
        bytes?.let { store.files["/storage/MMS/prices.pdf"] = it }
        store.resolve(user, store.newSession(user), true, "createConversationMessage", mapOf("input" to mapOf("conversationMessage" to mapOf(
            "conversationId" to conversation["id"], "media" to listOf(mapOf("type" to "DOCUMENT", "fileKey" to "prices.pdf", "name" to "Price list"))))))
        store.receiveMessage(number["id"] as String, "+447700900555", "Our prices")
        val main = standIn.startMain()
        val thread = openThread(main, "Our prices")
        val messages = thread.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        standIn.waitFor { (0 until messages.childCount).map { messages.getChildAt(it) }.firstOrNull { messages.getChildViewHolder(it) is AttachmentMessageViewHolder } }.performClick()
        // The viewer's download may have ended (and its error sheet shown over it) by the time it is looked for.
        return main to standIn.waitFor {
            // The viewer is picked out by type rather than as the last fragment, because the error
            // sheet may already lie over it.
            main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<PdfViewerFragment>()?.firstOrNull()?.takeIf { it.view != null }
        }
    }

    /**
     * A PDF: a tap on it opens the PDF viewer, which downloads the file from the stand-in's storage into the
     * cache and hands it to its page display. Robolectric can't run the platform's PdfRenderer (its constructor
     * fails to link: NoSuchMethodError), so here the app shows its error sheet; closed, the viewer stays, and its
     * options button opens the PDF's options (with "open" for a document).
     */
    @Test fun aTapOnAPdfDownloadsItIntoTheViewer() {
        val (main, viewer) = openPdf(onePagePdf())
        assertEquals("Price list", (viewer.requireArguments().getSerializable("input") as ViewerInput.Pdf).name)
        val error = shown(main, ErrorDialog::class.java)
        // The viewer saves the download as pdfView.pdf in the cache; its bytes must equal the
        // generated PDF's.
        assertTrue(File(main.cacheDir, "pdfView.pdf").readBytes().contentEquals(onePagePdf()))
        // The page display has been added as the first child of viewPdf.
        assertTrue(viewer.binding!!.viewPdf.getChildAt(0) is PdfDisplay)
        assertEquals(main.getString(R.string.something_went_wrong), error.binding!!.errorTitleTextView.text.toString())
        // The error sheet's right button closes it, leaving the viewer on top.
        error.binding!!.btnRight.performClick()
        shown(main, PdfViewerFragment::class.java).binding!!.btnOptions.performClick()
        // For a document, the options sheet shows the open option.
        assertTrue(shown(main, ViewerOptionsDialog::class.java).binding!!.layoutOpen.isShown)
    }

    /** A PDF the storage doesn't hold (404): the download fails, nothing is handed to the display, and the error sheet names the answer. */
    @Test fun aPdfTheStorageLacksShowsTheDownloadError() {
        val (main, viewer) = openPdf(null)
        val error = shown(main, ErrorDialog::class.java)
        // The error sheet's body starts with the HTTP status of the failed download.
        assertTrue(error.binding!!.bodyTextView.text.startsWith("HTTP 404"))
        // Nothing was added to viewPdf, because the download failed.
        assertEquals(0, viewer.binding!!.viewPdf.childCount)
        // The viewer's back button returns to the thread.
        error.binding!!.btnRight.performClick()
        shown(main, PdfViewerFragment::class.java).binding!!.btnBack.performClick()
        shown(main, ChatDetailFragment::class.java)
    }
}
