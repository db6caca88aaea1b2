/*
 * Shows the "name exists" error on the name field when the error passes isKnownApolloError. It
 * does nothing when the dialog's binding is null, when the error is null, or when the check fails.
 */
package app.templates

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import phonebook.helpers.isKnownApolloError

internal class TemplateNameExistsErrorHandler(
    private val dialog: CreateTemplateDialog
) : Function1<Throwable?, Unit> {

    override fun invoke(error: Throwable?) {
        dialog.binding?.let { binding ->
            if (error != null && error.isKnownApolloError()) {
                binding.fieldTemplateName.showError(
                    dialog.getString(R.string.template_name_exists_error_message)
                )
            }
        }
    }
}
