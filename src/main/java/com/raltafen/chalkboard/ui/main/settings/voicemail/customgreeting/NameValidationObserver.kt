/*
 * Reacts to a name validation result for CustomGreetingDialog. It first stops the save button's
 * loading state. For an invalid name it then shows the matching error message on the name field.
 * For a valid name it restarts loading and launches greeting creation with the field's current
 * text.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting

import com.raltafen.chalkboard.R
import app.voicemail.greeting.createVoicemail
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NameValidationObserver(private val dialog: CustomGreetingDialog) :
    Function1<CustomGreetingViewModel.VoicemailNameValidationResult?, Unit> {
    override fun invoke(result: CustomGreetingViewModel.VoicemailNameValidationResult?) {
        // Null results are ignored and leave the button state untouched.
        result?.let {
            // Hidden first, so every non-null result leaves loading off unless the VALID branch
            // turns it back on.
            dialog.binding?.btnSave?.hideLoading()

            when (it) {
                CustomGreetingViewModel.VoicemailNameValidationResult.ERR_EMPTY ->
                    dialog.binding?.fieldVoicemailName?.showError(dialog.getString(
                        R.string.voicemail_name_field_error_empty))
                CustomGreetingViewModel.VoicemailNameValidationResult.ERR_TOO_LONG ->
                    dialog.binding?.fieldVoicemailName?.showError(dialog.getString(
                        R.string.voicemail_name_field_error_long))
                CustomGreetingViewModel.VoicemailNameValidationResult.ERR_EXISTS ->
                    dialog.binding?.fieldVoicemailName?.showError(dialog.getString(
                        R.string.voicemail_name_field_error_exists))
                CustomGreetingViewModel.VoicemailNameValidationResult.VALID -> {
                    dialog.binding?.btnSave?.showLoadingWithText()
                    val model = dialog.viewModel
                    val name = dialog.binding?.fieldVoicemailName?.getText().toString()
                    // launch returns at once, so the helper text and error are cleared before
                    // createVoicemail finishes.
                    model.viewModelScope.launch { model.createVoicemail(name) }
                    dialog.binding?.fieldVoicemailName?.hideHelperText()
                    dialog.binding?.fieldVoicemailName?.clearError()
                }
            }
        }
    }

}
