package app.templates

import androidx.compose.ui.platform.a0_2
import app.business.model.MessageTemplateActionResult
import app.ui.result.FragmentResultUtil
import app.ui.snackbar.SnackbarHelper
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.template.TemplateAction
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import app.ui.binding2.FormScreenBinding
import navigation.FragmentNavigation

internal class TemplateActionResultHandler(
    private val binding: FormScreenBinding,
    private val dialog: CreateTemplateDialog
) : Function1<MessageTemplateActionResult?, Unit> {

    override fun invoke(it: MessageTemplateActionResult?) {
        // A null result or an unmatched action falls back to the "added" message.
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
            // The key string is repeated in the call below; keep both the same.
            val resultBundle = a0_2.m(
                Pair("templateActionResult", this),
            )
            // The result is set before popping the back stack so it goes out while the dialog is
            // still on it.
            FragmentResultUtil.setResult(resultBundle, dialog, "templateActionResult")
        }
        // After sending result, navigate back
        FragmentNavigation.findNavController(dialog).popBackStack()
        // Show a confirmation message with the template name
        SnackbarHelper.show(
            context = dialog.w(),
            message = dialog.getString(messageResId, binding.passwordField.text.toString()),
            icon = R.drawable.ic_check_white_2,
        )
    }
}
