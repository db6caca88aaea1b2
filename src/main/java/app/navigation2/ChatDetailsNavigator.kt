package app.navigation2

import androidx.compose.ui.platform.a0_2
import androidx.fragment.app.o_2
import androidx.fragment.app.v_2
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
import app.permissions.PermissionChecker
import app.permissions.PermissionConstants
import o6.n_2

/**
 * Most methods here hand a value to the chat details screen through openChatDetails under a fixed
 * key string. The receiver reads it by that key, so the key, not the method name, decides what it
 * gets.
 */
internal class ChatDetailsNavigator(
    private val settings: PreferenceStore,
    private val permissionsChecker: PermissionChecker,
    private val customerDetailsCoordinator: CustomerNavigator
) : ChatNavigator {
    override fun openComposer(navController: n_2) {
        navController.s(R.id.confirm_drawer, false)
    }

    override fun openConversationList(navController: n_2) {
        openChatDetails(navController, null, "attachment_option_pick_photo_for_upload")
    }

    override fun openConversation(
        navController: n_2,
        conversation: Conversation
    ) {
        navController.l(
            R.id.chat_details,
            a0_2.m("conversation" to conversation),
            NavigationOptions.NO_VALUE,
            null
        )
    }

    override fun openNewChat(navController: n_2) {
        navController.o(NewChatAction())
    }

    override fun openContactPicker(navController: n_2) {
        navController.r()
    }

    override fun openTemplateEditor(
        navController: n_2,
        template: MessageTemplate
    ) {
        openChatDetails(navController, template, "template_option_insert_template")
    }

    override fun openTemplateList(navController: n_2) {
        openChatDetails(navController, null, "attachment_option_pick_video_for_upload")
    }

    override fun openAttachments(navController: n_2) {
        navController.o(AttachmentOptionAction(AttachmentOption.VIDEO))
    }

    override fun openLink(navController: n_2, phoneNumber: String) {
        navController.l(
            R.id.chat_details,
            a0_2.m("phoneNumber" to phoneNumber),
            NavigationOptions.NO_VALUE,
            null
        )
    }

    override fun openMessageAction(
        navController: n_2,
        nodeId: String,
        id: String
    ) {
        navController.m(
            DeepLinkDestinations.conversationLink(nodeId, id),
            null,
            null
        )
    }

    override fun openCustomerDetail(
        navController: n_2,
        customer: Customer
    ) {
        openChatDetails(navController, customer, "attachment_option_return_contact")
    }

    override fun openCustomerEdit(
        navController: n_2,
        customer: Customer
    ) {
        navController.l(
            R.id.contactInfoSelectorDialog,
            a0_2.m("customer" to customer),
            null,
            null
        )
    }

    override fun openSearch(navController: n_2) {
        navController.l(R.id.attachmentSelectionDialog, null, null, null)
    }

    override fun openFilters(navController: n_2) {
        openChatDetails(navController, null, "attachment_option_contact")
    }

    override fun showDeliveryStatus(
        navController: n_2,
        deliveryStatus: ConversationMessageDeliveryStatus,
        resendAction: ResendAction
    ) {
        // Without an application context the dialog text cannot be loaded, so nothing is shown.
        val context = ChalkboardApplication.appContext ?: return

        val title: String
        val description: String

        // Only SEND_FAILED and DELIVER_FAILED get a resend dialog. Every other status returns
        // without navigating.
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

        val model = ResendMessageConfirmationDialogViewModel(title, description, resendAction)
        navController.o(ActionConversationToResendMessageConfirmationDialog(model))
    }

    override fun openMediaGallery(navController: n_2) {
        // Sends the value true, not a payload, under "message_forward".
        openChatDetails(navController, true, "message_forward")
    }

    override fun showConfirmation(
        navController: n_2,
        disableAttachments: Boolean,
        phoneNumberNodeId: String,
        phoneNumberId: String
    ) {
        // Argument order is phoneNumberId then phoneNumberNodeId, which is the reverse of this
        // method's parameters.
        navController.o(
            ActionConversationToChatComposerOptions(
                disableAttachments,
                phoneNumberId,
                phoneNumberNodeId
            )
        )
    }

    override fun openUrl(navController: n_2, url: String) {
        openChatDetails(navController, url, "deleted_item")
    }

    override fun openHistory(navController: n_2) {
        openChatDetails(navController, null, "attachment_option_take_photo")
    }

    override fun launchPicker(
        activity: v_2?,
        navController: n_2,
        cameraPermission: o_2
    ) {
        // When camera permissions are missing, they are requested only if activity is non-null.
        // With a null activity the call does nothing. Once permissions are granted, openHistory
        // sends the take-photo key.
        if (!permissionsChecker.hasPermissions(activity, *PermissionConstants.cameraPermissions)) {
            if (activity != null) {
                cameraPermission.a(PermissionConstants.cameraPermissions)
            }
        }
        else {
            openHistory(navController)
        }
    }

    override fun openConversationWithCustomer(
        navController: n_2,
        conversation: Conversation,
        customer: Customer
    ) {
        val currentDestination = navController.g()
        // If the options dialog is already the current destination, return so it is not opened
        // twice. A null current destination falls through and navigates.
        when (currentDestination?.F) {
            R.id.chatOptionsDialog -> {
                return
            }

            else -> {
                navController.o(ActionConversationToChatOptionsDialog(conversation, customer))
            }
        }
    }

    override fun launchShare(
        activity: v_2?,
        navController: n_2,
        cameraPermission: o_2
    ) {
        // Same permission gate as launchPicker. When permissions are granted it goes to
        // openPreferences, which sends the record-video key.
        if (!permissionsChecker.hasPermissions(activity, *PermissionConstants.cameraPermissions)) {
            if (activity != null) {
                cameraPermission.a(PermissionConstants.cameraPermissions)
            }
        }
        else {
            openPreferences(navController)
        }
    }

    override fun openProfile(navController: n_2) {
        openChatDetails(navController, null, "attachment_option_pick_document_for_upload")
    }

    override fun openCustomerNotes(navController: n_2, customer: Customer) {
        navController.l(
            R.id.chat_details,
            a0_2.m("customer" to customer),
            NavigationOptions.NO_VALUE,
            null
        )
    }

    override fun openCustomerHistory(navController: n_2, customer: Customer) {
        navController.r()
        customerDetailsCoordinator.showCustomerSelection(navController, customer, CustomerSelectionMode.EDIT_IN_CHAT)
    }

    override fun openPreferences(navController: n_2) {
        openChatDetails(navController, null, "attachment_option_record_video")
    }

    override fun openConversationInfo(
        navController: n_2,
        conversation: Conversation
    ) {
        // Same hand-back pattern as openChatDetails, but to chatsFragment under "conversation".
        // The value is written only when that entry exists, and the final call runs either way.
        if (a0_2.S(navController, R.id.chatsFragment)) {
            navController.e(R.id.chatsFragment).c()
                .g(conversation, "conversation")
        }

        navController.s(R.id.chatsFragment, false)
    }

    override fun setNotificationsEnabled(
        navController: n_2,
        isComposerEmpty: Boolean
    ) {
        navController.l(
            R.id.create_voice_message,
            a0_2.m(
                "is_for_attachment" to true,
                "is_composer_empty" to isComposerEmpty
            ),
            null,
            null
        )
    }

    override fun openTagEditor(
        navController: n_2,
        phoneNumberNodeId: String,
        phoneNumberId: String
    ) {
        navController.l(
            R.id.templateSelectionDialog,
            a0_2.m(
                "phoneNumberNodeId" to phoneNumberNodeId,
                "phoneNumberId" to phoneNumberId
            ),
            null,
            null
        )
    }

    override fun openArchive(navController: n_2) {
        navController.o(AttachmentOptionAction(AttachmentOption.PHOTO))
    }

    override fun openBlockedList(navController: n_2) {
        openChatDetails(navController, null, "attachment_option_voice_note")
    }

    override fun openChatOptions(
        navController: n_2,
        dialog: ChatOptionsDialog
    ) {
        // The opening ChatOptionsDialog becomes the listener, so the delete confirmation reports
        // back to that dialog.
        val model = ConfirmDeleteConfirmationDialogViewModel().apply {
            listener = dialog
        }

        navController.o(ActionChatOptionsToConfirmDelete(model))
    }

    override fun openScheduledMessage(
        navController: n_2,
        nodeId: String,
        index: Int,
        label: String
    ) {
        // The receiver gets a Pair of label and index under this key.
        openChatDetails(navController, label to index, "attachment_option_return_voice_note")
    }

    private fun openChatDetails(
        navController: n_2,
        value: Any?,
        key: String
    ) {
        // Several callers pass a null value, so for them the key alone carries the meaning. The
        // write is skipped when chatDetailsFragment is absent, but the pop below always runs.
        if (a0_2.S(navController, R.id.chatDetailsFragment)) {
            // Hand the result to the chat details entry in the back stack
            navController.e(R.id.chatDetailsFragment).c()
                .g(value, key)
        }

        // Pop back to chat details
        navController.s(R.id.chatDetailsFragment, false)
    }
}
