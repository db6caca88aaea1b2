/*
 * Routes chat screen requests through the given NavController, using two patterns. Some methods go
 * forward to a destination with bundled arguments or a generated action. Many others hand a value
 * back to the chat details entry already on the back stack: they store it in that entry's
 * savedStateHandle under a fixed key, then pop back to it through openChatDetails.
 * openConversationInfo does the same against the chats list entry. Camera-dependent requests check
 * permissions first, and only continue to that pop-back path once permission is granted.
 */
package app.navigation2

import androidx.core.os.bundleOf
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.chatdetail.ActionChatOptionsToConfirmDelete
import app.chatdetail.ActionConversationToChatComposerOptions
import app.chatdetail.ActionConversationToChatOptionsDialog
import app.chatdetail.ActionConversationToResendMessageConfirmationDialog
import app.ui.listeners.AttachmentOptionAction
import app.ui.listeners.NewChatAction
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatOptionsDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ResendMessageConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentOption
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatMessageActions.ResendAction
import app.preferences.PreferenceStore
import permissions.PermissionChecker
import permissions.PermissionConstants
import androidx.navigation.NavController

internal class ChatDetailsNavigator(
    private val settings: PreferenceStore,
    private val permissionsChecker: PermissionChecker,
    private val customerDetailsCoordinator: CustomerNavigator
) : ChatNavigator {
    /**
     * Null until setCurrentConversation is first called; the private setter means only this class
     * can write it.
     */
    var currentConversation: Conversation? = null
        private set

    override fun setCurrentConversation(conversation: Conversation) {
        currentConversation = conversation
    }

    override fun openComposer(navController: NavController) {
        // Pops everything above confirm_drawer and leaves it on top; if confirm_drawer is not on
        // the back stack, popBackStack returns false and nothing is popped.
        navController.popBackStack(R.id.confirm_drawer, false)
    }

    override fun openConversationList(navController: NavController) {
        // Stores a null value under this key, so the chat details entry sees the key present with
        // no value.
        openChatDetails(navController, null, "attachment_option_pick_photo_for_upload")
    }

    override fun openConversation(
        navController: NavController,
        conversation: Conversation
    ) {
        // The Conversation must be a type bundleOf accepts, such as Parcelable or Serializable;
        // otherwise bundleOf throws IllegalArgumentException.
        navController.navigate(
            R.id.chat_details,
            bundleOf("conversation" to conversation),
            NavigationOptions.DEFAULT,
            null
        )
    }

    override fun openNewChat(navController: NavController) {
        navController.navigate(NewChatAction())
    }

    override fun openContactPicker(navController: NavController) {
        // Pops only the top entry.
        navController.popBackStack()
    }

    override fun openTemplateEditor(
        navController: NavController,
        template: MessageTemplate
    ) {
        openChatDetails(navController, template, "template_option_insert_template")
    }

    override fun openTemplateList(navController: NavController) {
        openChatDetails(navController, null, "attachment_option_pick_video_for_upload")
    }

    override fun openAttachments(navController: NavController) {
        // Sends AttachmentOption.VIDEO; openArchive uses the same action with PHOTO.
        navController.navigate(AttachmentOptionAction(AttachmentOption.VIDEO))
    }

    override fun openLink(navController: NavController, phoneNumber: String) {
        // Goes to the same chat_details destination as openConversation but under the
        // "phoneNumber" key, so that destination must check which key is present.
        navController.navigate(
            R.id.chat_details,
            bundleOf("phoneNumber" to phoneNumber),
            NavigationOptions.DEFAULT,
            null
        )
    }

    override fun openMessageAction(
        navController: NavController,
        nodeId: String,
        id: String
    ) {
        // The deep link is built from nodeId first, then id.
        navController.navigate(
            DeepLinkDestinations.conversationLink(nodeId, id),
            null,
            null
        )
    }

    override fun openCustomerDetail(
        navController: NavController,
        customer: Customer
    ) {
        openChatDetails(navController, customer, "attachment_option_return_contact")
    }

    override fun openCustomerEdit(
        navController: NavController,
        customer: Customer
    ) {
        // Unlike the chat_details routes, no NavigationOptions are passed here.
        navController.navigate(
            R.id.contactInfoSelectorDialog,
            bundleOf("customer" to customer),
            null,
            null
        )
    }

    override fun openSearch(navController: NavController) {
        navController.navigate(R.id.attachmentSelectionDialog, null, null, null)
    }

    override fun openFilters(navController: NavController) {
        openChatDetails(navController, null, "attachment_option_contact")
    }

    override fun showDeliveryStatus(
        navController: NavController,
        deliveryStatus: ConversationMessageDeliveryStatus,
        resendAction: ResendAction
    ) {
        // Without an application context, no dialog is shown.
        val context = ChalkboardApplication.appContext ?: return

        val title: String
        val description: String

        // Only the two failure statuses build a dialog, and each branch must assign both title and
        // description. Every other status returns before anything is shown.
        when (deliveryStatus) {
            ConversationMessageDeliveryStatus.SEND_FAILED -> {
                title = context.getString(R.string.your_message_failed_to_send)
                description = context.getString(R.string.we_had_an_issue_trying_to_send)
            }

            ConversationMessageDeliveryStatus.DELIVER_FAILED -> {
                title = context.getString(R.string.your_message_wasnt_delivered)
                description =
                    context.getString(R.string.please_check_youve_entered_correct_number)
            }

            else -> {
                return
            }
        }

        // The model carries resendAction, so the dialog can start the resend itself.
        val model = ResendMessageConfirmationDialogViewModel(title, description, resendAction)
        navController.navigate(ActionConversationToResendMessageConfirmationDialog(model))
    }

    override fun openMediaGallery(navController: NavController) {
        // Hands the Boolean true back under "message_forward".
        openChatDetails(navController, true, "message_forward")
    }

    override fun showConfirmation(
        navController: NavController,
        disableAttachments: Boolean,
        phoneNumberNodeId: String,
        phoneNumberId: String
    ) {
        // The generated action takes phoneNumberId before phoneNumberNodeId, which is the reverse
        // of this method's parameter order.
        navController.navigate(
            ActionConversationToChatComposerOptions(
                disableAttachments,
                phoneNumberId,
                phoneNumberNodeId
            )
        )
    }

    override fun openUrl(navController: NavController, url: String) {
        openChatDetails(navController, url, "deleted_item")
    }

    override fun openHistory(navController: NavController) {
        openChatDetails(navController, null, "attachment_option_take_photo")
    }

    override fun launchPicker(
        activity: FragmentActivity?,
        navController: NavController,
        cameraPermission: ActivityResultLauncher<Array<String>>
    ) {
        // If permission is missing and activity is null, nothing happens. The permission result is
        // handled by the caller's launcher callback, not here. When permission is granted,
        // openHistory pops back with a null value under "attachment_option_take_photo".
        if (!permissionsChecker.hasPermissions(activity, *PermissionConstants.cameraPermissions)) {
            if (activity != null) {
                cameraPermission.launch(PermissionConstants.cameraPermissions)
            }
        }
        else {
            openHistory(navController)
        }
    }

    override fun openConversationWithCustomer(
        navController: NavController,
        conversation: Conversation,
        customer: Customer
    ) {
        val currentDestination = navController.currentDestination
        // A null current destination falls through to the else branch and navigates.
        when (currentDestination?.id) {
            // Skipping navigation when the options dialog is already showing keeps a second copy
            // off the back stack.
            R.id.chatOptionsDialog -> {
                return
            }

            else -> {
                navController.navigate(ActionConversationToChatOptionsDialog(conversation, customer))
            }
        }
    }

    override fun launchShare(
        activity: FragmentActivity?,
        navController: NavController,
        cameraPermission: ActivityResultLauncher<Array<String>>
    ) {
        // Same permission check as launchPicker, but when permission is granted this continues to
        // openPreferences, which stores under "attachment_option_record_video".
        if (!permissionsChecker.hasPermissions(activity, *PermissionConstants.cameraPermissions)) {
            if (activity != null) {
                cameraPermission.launch(PermissionConstants.cameraPermissions)
            }
        }
        else {
            openPreferences(navController)
        }
    }

    override fun openProfile(navController: NavController) {
        openChatDetails(navController, null, "attachment_option_pick_document_for_upload")
    }

    override fun openCustomerNotes(navController: NavController, customer: Customer) {
        navController.navigate(
            R.id.chat_details,
            bundleOf("customer" to customer),
            NavigationOptions.DEFAULT,
            null
        )
    }

    override fun openCustomerHistory(navController: NavController, customer: Customer) {
        // Pops first, so the customer selection is opened from the entry beneath the one just
        // removed.
        navController.popBackStack()
        customerDetailsCoordinator.showCustomerSelection(navController, customer, CustomerSelectionMode.EDIT_IN_CHAT)
    }

    override fun openPreferences(navController: NavController) {
        openChatDetails(navController, null, "attachment_option_record_video")
    }

    override fun openConversationInfo(
        navController: NavController,
        conversation: Conversation?
    ) {
        // runCatching is used because getBackStackEntry throws IllegalArgumentException when no
        // entry with that id is on the back stack. The conversation, which may be null, is stored
        // only if the entry exists.
        if (runCatching { navController.getBackStackEntry(R.id.chatsFragment) }.isSuccess) {
            navController.getBackStackEntry(R.id.chatsFragment).savedStateHandle
                .set("conversation", conversation)
        }

        // Runs whether or not the entry was found; if it was not found, the pop finds no target.
        navController.popBackStack(R.id.chatsFragment, false)
    }

    override fun setNotificationsEnabled(
        navController: NavController,
        isComposerEmpty: Boolean
    ) {
        // is_for_attachment is always true here; only is_composer_empty varies with the caller.
        navController.navigate(
            R.id.create_voice_message,
            bundleOf(
                "is_for_attachment" to true,
                "is_composer_empty" to isComposerEmpty
            ),
            null,
            null
        )
    }

    override fun openTagEditor(
        navController: NavController,
        phoneNumberNodeId: String,
        phoneNumberId: String
    ) {
        navController.navigate(
            R.id.templateSelectionDialog,
            bundleOf(
                "phoneNumberNodeId" to phoneNumberNodeId,
                "phoneNumberId" to phoneNumberId
            ),
            null,
            null
        )
    }

    override fun openArchive(navController: NavController) {
        navController.navigate(AttachmentOptionAction(AttachmentOption.PHOTO))
    }

    override fun openBlockedList(navController: NavController) {
        openChatDetails(navController, null, "attachment_option_voice_note")
    }

    override fun openChatOptions(
        navController: NavController,
        dialog: ChatOptionsDialog
    ) {
        // The ChatOptionsDialog becomes the listener. The model travels as the confirm-delete
        // destination's argument, which is where deleteConversation reads it back.
        val model = ConfirmDeleteConfirmationDialogViewModel().apply {
            listener = dialog
        }

        navController.navigate(ActionChatOptionsToConfirmDelete(model))
    }

    override fun deleteConversation(navController: NavController) {
        // The confirmation's argument (openChatOptions) holds the listener; the deletion's signal
        // then pops back to the chats list, the confirmation with it.
        val model = navController.currentBackStackEntry?.arguments?.get("viewModel") as? ConfirmDeleteConfirmationDialogViewModel
        // If the current entry has no "viewModel" argument, or the cast fails, model is null and
        // nothing is confirmed.
        model?.listener?.onConfirm()
    }

    override fun openScheduledMessage(
        navController: NavController,
        nodeId: String,
        index: Int,
        label: String
    ) {
        // Hands back a Pair of label and index; for example, label "Mon" with index 2 is stored as
        // ("Mon", 2).
        openChatDetails(navController, label to index, "attachment_option_return_voice_note")
    }

    /**
     * Shared pop-back path. The key selects the slot the chat details entry reads. The value may
     * be null, a Boolean, a String, a Pair or a model object. The lookup runs twice: once inside
     * runCatching to test that the entry is present, then again to write to it.
     */
    private fun openChatDetails(
        navController: NavController,
        value: Any?,
        key: String
    ) {
        if (runCatching { navController.getBackStackEntry(R.id.chatDetailsFragment) }.isSuccess) {
            // Hand the result to the chat details entry in the back stack
            navController.getBackStackEntry(R.id.chatDetailsFragment).savedStateHandle
                .set(key, value)
        }

        // Pop back to chat details
        navController.popBackStack(R.id.chatDetailsFragment, false)
    }
}
