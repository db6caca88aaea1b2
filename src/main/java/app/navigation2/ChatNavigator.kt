package app.navigation2

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatMessageActions.ResendAction
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatOptionsDialog

/**
 * Navigation of the chat screens: most calls hand a value back to the chat details screen under a
 * fixed key (see ChatDetailsNavigator, the app's implementation).
 */
interface ChatNavigator {
    fun openComposer(navController: NavController)
    fun openConversationList(navController: NavController)
    fun openConversation(navController: NavController, conversation: Conversation)
    fun openNewChat(navController: NavController)
    fun openContactPicker(navController: NavController)
    fun openTemplateEditor(navController: NavController, template: MessageTemplate)
    fun openTemplateList(navController: NavController)
    fun openAttachments(navController: NavController)
    fun openLink(navController: NavController, phoneNumber: String)
    fun openMessageAction(navController: NavController, nodeId: String, id: String)
    fun openCustomerDetail(navController: NavController, customer: Customer)
    fun openCustomerEdit(navController: NavController, customer: Customer)
    fun openSearch(navController: NavController)
    fun openFilters(navController: NavController)
    fun showDeliveryStatus(navController: NavController, deliveryStatus: ConversationMessageDeliveryStatus, resendAction: ResendAction)
    fun openMediaGallery(navController: NavController)
    fun showConfirmation(navController: NavController, disableAttachments: Boolean, phoneNumberNodeId: String, phoneNumberId: String)
    fun openUrl(navController: NavController, url: String)
    fun openHistory(navController: NavController)
    fun launchPicker(activity: FragmentActivity?, navController: NavController, cameraPermission: ActivityResultLauncher<Array<String>>)
    fun openConversationWithCustomer(navController: NavController, conversation: Conversation, customer: Customer)
    fun launchShare(activity: FragmentActivity?, navController: NavController, cameraPermission: ActivityResultLauncher<Array<String>>)
    fun openProfile(navController: NavController)
    fun openCustomerNotes(navController: NavController, customer: Customer)
    fun openCustomerHistory(navController: NavController, customer: Customer)
    fun openPreferences(navController: NavController)
    fun openConversationInfo(navController: NavController, conversation: Conversation?)
    fun setNotificationsEnabled(navController: NavController, isComposerEmpty: Boolean)
    fun openTagEditor(navController: NavController, phoneNumberNodeId: String, phoneNumberId: String)
    fun openArchive(navController: NavController)
    fun openBlockedList(navController: NavController)
    fun openChatOptions(navController: NavController, dialog: ChatOptionsDialog)
    /** The delete confirmation's confirm (ConfirmDeleteConversationDialog): its listener, the chat options, deletes. */
    fun deleteConversation(navController: NavController)
    fun openScheduledMessage(navController: NavController, nodeId: String, index: Int, label: String)
    /** Keeps the conversation the chats list opens (ChatsFragment, on a tap, before it navigates by the id). */
    fun setCurrentConversation(conversation: Conversation)

    /** Opens the conversation a notification names by its id and node id (the conversation deep link). */
    fun openConversation(navController: NavController, conversationId: String, conversationNodeId: String) =
        openMessageAction(navController, conversationId, conversationNodeId)

    /** The attachment options' take photo: the camera, once its permission is held (asked through [cameraPermission]). */
    fun takePhoto(activity: FragmentActivity?, navController: NavController, cameraPermission: ActivityResultLauncher<Array<String>>) =
        launchPicker(activity, navController, cameraPermission)

    /** The attachment options' photo from the device. */
    fun pickPhoto(navController: NavController) = openConversationList(navController)

    /** The attachment options' record video: the camera, once its permission is held. */
    fun recordVideo(activity: FragmentActivity?, navController: NavController, cameraPermission: ActivityResultLauncher<Array<String>>) =
        launchShare(activity, navController, cameraPermission)

    /** The attachment options' video from the device. */
    fun pickVideo(navController: NavController) = openTemplateList(navController)
}
