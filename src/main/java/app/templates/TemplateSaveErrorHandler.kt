/*
 * Routes a save failure either to an error on the name field or to a generic failure snackbar.
 */
package app.templates

import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.databinding.DialogCreateMessageTemplateBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import phonebook.helpers.isTemplateAlreadyExists

internal class TemplateSaveErrorHandler(
    private val binding: DialogCreateMessageTemplateBinding,
    private val dialog: CreateTemplateDialog
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        // True only when e is an ApolloErrorException with a non-null errorResponse for which
        // isTemplateAlreadyExists returns true. A null e, another exception type or a null
        // response all give false, so each of those goes to the snackbar.
        val isDuplicateError = e?.run {
            (this as? ApolloErrorException)?.errorResponse?.isTemplateAlreadyExists() == true
        } ?: false

        if (isDuplicateError) {
            binding.fieldTemplateName.showError(
                dialog.getString(R.string.template_already_exists)
            )
        } else {
            // Show error message for other errors
            SnackbarHelper.show(
                context = dialog.context,
                message = dialog.getString(R.string.blocking_failure_message),
                icon = R.drawable.ic_exclamation_circle_filled,
            )
        }
    }
}
