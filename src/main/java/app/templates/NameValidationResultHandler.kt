/*
 * Turns the template name's validation result into field feedback or a send. VALID sets the
 * dialog's isSubmitting flag and sends only if isInitialized is already true;
 * MessageValidationResultHandler sets that flag on valid content. With the mirrored logic there,
 * the template goes out once both fields are valid, whichever result arrives first. The two name
 * errors show their string on the name field, and null or any other result does nothing.
 */
package app.templates

import com.raltafen.chalkboard.databinding.DialogCreateMessageTemplateBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog

internal class NameValidationResultHandler(
    private val binding: DialogCreateMessageTemplateBinding,
    private val dialog: CreateTemplateDialog
) : Function1<TemplateViewModel.TemplateValidationResult?, Unit> {

    override fun invoke(it: TemplateViewModel.TemplateValidationResult?) {
        when (it) {
            TemplateViewModel.TemplateValidationResult.VALID -> {
                dialog.isSubmitting = true
                // Only proceed if the message content has already been validated
                if (dialog.isInitialized) {
                    CreateTemplateDialog.sendTemplate(dialog)
                }
            }

            TemplateViewModel.TemplateValidationResult.ERR_NAME_FIELD_EMPTY -> {
                binding.fieldTemplateName.showError(
                    dialog.getString(R.string.field_template_name_empty_error)
                )
            }

            TemplateViewModel.TemplateValidationResult.ERR_NAME_FIELD_LENGTH_LIMIT -> {
                binding.fieldTemplateName.showError(
                    dialog.getString(R.string.field_template_name_limit_error)
                )
            }

            else -> {} // Other results do not concern the name field
        }
    }
}
