/*
 * Turns the message content's validation result into field feedback or a send. VALID sets the
 * dialog's isInitialized flag and sends only if isSubmitting is already set.
 * NameValidationResultHandler sets the same two flags the other way round, so whichever valid
 * result arrives second calls CreateTemplateDialog.sendTemplate. The two content errors show their
 * string on the content field, and null or any other result does nothing.
 */
package app.templates

import com.raltafen.chalkboard.databinding.DialogCreateMessageTemplateBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog

internal class MessageValidationResultHandler(
    private val binding: DialogCreateMessageTemplateBinding,
    private val dialog: CreateTemplateDialog
) : Function1<TemplateViewModel.TemplateValidationResult?, Unit> {

    override fun invoke(it: TemplateViewModel.TemplateValidationResult?) {
        when (it) {
            TemplateViewModel.TemplateValidationResult.VALID -> {
                // Set even when nothing is sent yet, so a valid name result that arrives later can
                // send.
                dialog.isInitialized = true
                // Only proceed if the name field has already been validated
                if (dialog.isSubmitting) {
                    CreateTemplateDialog.sendTemplate(dialog)
                }
            }

            TemplateViewModel.TemplateValidationResult.ERR_CONTENT_FIELD_EMPTY -> {
                binding.fieldTemplateContent.showError(
                    dialog.getString(R.string.field_template_message_empty_error)
                )
            }

            TemplateViewModel.TemplateValidationResult.ERR_CONTENT_FIELD_LENGTH_LIMIT -> {
                binding.fieldTemplateContent.showError(
                    dialog.getString(R.string.field_template_message_limit_error)
                )
            }

            else -> {} // Other results do not concern the message field
        }
    }
}
