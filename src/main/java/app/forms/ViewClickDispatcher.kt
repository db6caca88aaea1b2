/*
 * Routes a click to one of several handlers chosen by an integer case id, casting the stored
 * target and payload to the types that case expects, so a mismatched pair throws
 * ClassCastException when clicked. The cases confirm a destructive drawer by typed text, cancel or
 * open message attachments, unblock a contact, validate a new template's fields, show a date
 * picker and navigate to auto-reply confirmation. Ids with no branch do nothing.
 */
package app.forms

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage
import app.chat.attachment.AttachmentMessageViewHolder
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MediaMessageViewHolder
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.SettingsScrollBinding
import com.raltafen.chalkboard.routing.AutoReplyMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.DestructiveConfirmDrawer
import com.raltafen.chalkboard.utilities.hideKeyboard
import app.ui.binding2.ConfirmDialogBinding
import app.dialog.callbacks.ConfirmClickRunnable
import com.raltafen.chalkboard.databinding.DialogCreateMessageTemplateBinding
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import com.raltafen.chalkboard.ui.main.template.createtemplate.text
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListAdapter
import conversation.BlockedContact
import com.google.android.material.datepicker.MaterialDatePicker
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

/**
 * Click listener shared by several views; [caseId] selects which handler runs.
 */
class ViewClickDispatcher(
    val target: Any,
    val caseId: Int,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * The clicked view is never read; the result depends only on caseId, target and payload, fixed
     * at construction.
     */
    override fun onClick(v: View?) {
        when (caseId) {
            1 -> {
                val bnd = target as ConfirmDialogBinding
                val self = payload as DestructiveConfirmDrawer
                val field = bnd.inputField
                val input = field.getText()
                // Null or empty input shows the empty-input error and stops before any comparison.
                if (input.isNullOrEmpty()) {
                    val error = self.getString(R.string.drawer_destructive_validation_invalid_empty)
                    field.showError(error)
                    return
                }

                // Trims, lowercases and strips apostrophes before comparing, so " It's " becomes
                // "its".
                val formatted = input.trim().toString().lowercase().replace("'", "")
                val validationValue = self.getString(R.string.drawer_destructive_validation_value)
                if (formatted != validationValue) {
                    val error = self.getString(R.string.drawer_destructive_validation_invalid)
                    field.showError(error)
                    return
                }
                // Without a fragment view nothing happens; otherwise the keyboard is hidden first.
                val view = self.view ?: return
                self.activity?.let { hideKeyboard(it, view) }
                // The confirm runnable receives the fragment and is posted to the view's queue to
                // run 100 ms later.
                view.postDelayed(ConfirmClickRunnable(self), 100)
            }
            4 -> {
                target as AttachmentMessageViewHolder
                val message = payload as ConversationMessage
                // Only the message id is passed on to the holder's callback.
                target.callback.onCancelAttachment(message.id)
            }
            5 -> {
                target as MediaMessageViewHolder
                val message = payload as ConversationMessage
                // Opening and retry are both called for the same id, open first.
                target.callback.onOpenAttachment(message.id)
                target.attachmentCallback.onRetry(message.id)
            }
            6 -> {
                target as VideoMessageViewHolder
                val message = payload as ConversationMessage
                target.callback.onOpenAttachment(message.id)
                // Same order as the media case, but retry goes through the status helper.
                target.attachmentStatusHelper.onRetry(message.id)
            }
            12 -> {
                target as BlockListAdapter
                val blockedNumber = payload as BlockedContact
                // With no listener set, the click is ignored.
                target.listener?.onUnblockClick(blockedNumber)
            }
            13 -> {
                val bnd = target as DialogCreateMessageTemplateBinding
                val dialog = payload as CreateTemplateDialog
                val nameField = bnd.fieldTemplateName
                // Both errors are cleared up front, so a field that is now valid shows no stale
                // error.
                nameField.clearError()
                val contentField = bnd.fieldTemplateContent
                contentField.clearError()
                NavHostFragment.findNavController(dialog)

                val viewModel = dialog.viewModel
                val name = nameField.text.toString()
                // The name result goes to editValidation and the content result to
                // createValidation. Emptiness is checked before length, so an empty name never
                // reports the length limit. With a limit of 30, a 31-character name gives
                // ERR_NAME_FIELD_LENGTH_LIMIT.
                val nameResult = viewModel.editValidation
                when {
                    name.isEmpty() ->
                        nameResult.setValue(TemplateViewModel.TemplateValidationResult.ERR_NAME_FIELD_EMPTY)
                    name.length > viewModel.nameMaxLength ->
                        nameResult.setValue(TemplateViewModel.TemplateValidationResult.ERR_NAME_FIELD_LENGTH_LIMIT)
                    else ->
                        nameResult.setValue(TemplateViewModel.TemplateValidationResult.VALID)
                }

                // Both checks always run, so one click posts a result for each field.
                val contentViewModel = dialog.viewModel
                val content = contentField.text.toString()
                val contentResult = contentViewModel.createValidation
                when {
                    content.isEmpty() ->
                        contentResult.setValue(TemplateViewModel.TemplateValidationResult.ERR_CONTENT_FIELD_EMPTY)
                    content.length > contentViewModel.contentMaxLength ->
                        contentResult.setValue(TemplateViewModel.TemplateValidationResult.ERR_CONTENT_FIELD_LENGTH_LIMIT)
                    else ->
                        contentResult.setValue(TemplateViewModel.TemplateValidationResult.VALID)
                }
            }
            7 -> {
                target as MaterialDatePicker<*>
                // Shows the picker through the customer edit fragment's parent fragment manager
                // under the tag "datePicker".
                target.show((payload as CustomerEditFragment).parentFragmentManager, "datePicker")
            }
            // Passes the sound switch state and the mode from the "auto_reply_mode" argument,
            // falling back to AutoReplyOn when that argument is missing or not an AutoReplyMode.
            9 -> (target as AutoReplyFragment).firstDependency.navigateToAutoReplyConfirmation(
                NavHostFragment.findNavController(target),
                (payload as SettingsScrollBinding).soundSwitch.isChecked,
                target.arguments?.getSerializable("auto_reply_mode") as? AutoReplyMode
                    ?: AutoReplyMode.AutoReplyOn
            )
        }
    }
}
