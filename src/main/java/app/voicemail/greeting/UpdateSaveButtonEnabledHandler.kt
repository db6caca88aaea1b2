/*
 * Enables or disables the dialog's thirdButton from an observed flag and the current recording
 * state.
 */
package app.voicemail.greeting

import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class UpdateSaveButtonEnabledHandler(private val dialog: CustomGreetingDialog) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        // A null flag counts as enabled, but an active call disables the button in every case; for
        // example, true during a call gives false.
        dialog.binding?.thirdButton?.isEnabled =
            (enabled ?: true) && !dialog.recordingState.value.hasActiveCall()
    }
}
