/*
 * Closes the dialog after a template action: it hands the result to the calling fragment, pops the
 * dialog off the navigation back stack, and shows a snackbar naming the template. The action picks
 * the snackbar string, so CREATED, EDITED and DELETED each get their own wording.
 */
package app.templates

import androidx.core.os.bundleOf
import app.business.model.MessageTemplateActionResult
import androidx.fragment.app.setFragmentResult
import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.template.TemplateAction
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import com.raltafen.chalkboard.databinding.DialogCreateMessageTemplateBinding
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.template.createtemplate.text

internal class TemplateActionResultHandler(
    private val binding: DialogCreateMessageTemplateBinding,
    private val dialog: CreateTemplateDialog
) : Function1<MessageTemplateActionResult?, Unit> {

    override fun invoke(it: MessageTemplateActionResult?) {
        // A null result, or any action other than these three, falls back to added_template; for
        // example, a null result still pops the dialog and shows the "added" text with the name
        // field's current text.
        val messageResId = it?.run {
            when (action) {
                TemplateAction.CREATED -> R.string.added_template
                TemplateAction.EDITED -> R.string.edited_template
                TemplateAction.DELETED -> R.string.deleted_template
                else -> R.string.added_template
            }
        } ?: R.string.added_template

        // Set result bundle for the calling fragment to handle
        it?.apply {
            val resultBundle = bundleOf(
                Pair("templateActionResult", this),
            )
            // The same string is both the request key and the bundle key, so the listening
            // fragment reads the result under templateActionResult; a null result sends nothing.
            dialog.setFragmentResult("templateActionResult", resultBundle)
        }
        // After sending result, navigate back
        NavHostFragment.findNavController(dialog).popBackStack()
        // Show a confirmation message with the template name
        SnackbarHelper.show(
            context = dialog.context,
            message = dialog.getString(messageResId, binding.fieldTemplateName.text.toString()),
            icon = R.drawable.ic_check_white_2,
        )
    }
}
