/*
 * Turns a name validation result into a change on the dialog. Each error value shows its own
 * string resource on the name field. VALID reads the field's text and starts a rename in the
 * dialog view model's scope. The class is a plain function type, so an instance can be passed
 * anywhere a (VoicemailNameValidationResult?) -> Unit is expected.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel.VoicemailNameValidationResult
import app.voicemail.greeting.renameVoicemail
import kotlinx.coroutines.launch

/**
 * Shows the matching error on the name field, or saves the entered name when it is valid.
 */
class VoicemailNameResultHandler(
    val dialog: CustomGreetingEditDialog
) : (VoicemailNameValidationResult?) -> Unit {

    override fun invoke(result: VoicemailNameValidationResult?) {
        when (result) {
            // The safe calls on binding mean no error is shown once the dialog's views are gone.
            VoicemailNameValidationResult.ERR_EMPTY -> dialog.binding?.fieldVoicemailName?.showError(
                dialog.getString(R.string.voicemail_name_field_error_empty)
            )
            VoicemailNameValidationResult.ERR_TOO_LONG -> dialog.binding?.fieldVoicemailName?.showError(
                dialog.getString(R.string.voicemail_name_field_error_long)
            )
            VoicemailNameValidationResult.ERR_EXISTS -> dialog.binding?.fieldVoicemailName?.showError(
                dialog.getString(R.string.voicemail_name_field_error_exists)
            )
            // apply makes viewModelScope below resolve to the dialog view model's scope, so the
            // rename coroutine belongs to the view model, not the dialog.
            VoicemailNameValidationResult.VALID -> dialog.viewModel.apply {
                val name = "${dialog.binding?.fieldVoicemailName?.getText()}"
                viewModelScope.launch {
                    renameVoicemail(name)
                }
            }
            // A null result, such as before any validation has run, leaves the field untouched.
            null -> Unit
        }
    }
}
