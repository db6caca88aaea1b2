/* The branch of app.autoreply.SettingsToggleListener whose class (the voicemail settings screen) is not in the build
 * yet. It moves back into SettingsToggleListener's when when VoicemailFragment compiles; this file stays on
 * build/excluded.txt until then. */
package app.autoreply

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.ui.main.settings.voicemail.MissedCallSwitchChangedTask
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import coroutines.CoroutineLauncher

private fun SettingsToggleListener.pendingBranches(isChecked: Boolean) {
        when(settingsType){
            else -> {
                with(fragment as VoicemailFragment){
                    val viewModel = voicemailViewModel
                    val settings = viewModel.settings
                    // Does nothing when the switch already matches the stored setting, so an
                    // unchanged value never launches an update.
                    if (isChecked != settings.isVoicemailEnabled()) {
                        // Turning voicemail on while missed-call alerts are off first posts a
                        // heads-up message.
                        if (isChecked && !settings.isMissedCallAlertEnabled()) {
                            viewModel.infoMessage.post(R.string.heads_up_body_missed_call)
                        }
                        val status = if (isChecked) VoicemailStatus.ENABLED else VoicemailStatus.DISABLED
                        // runs the status update on the view model's scope with its dispatcher
                        CoroutineLauncher.launch(
                            CoroutineLauncher.viewModelScope(viewModel),
                            viewModel.dispatcher,
                            0,
                            MissedCallSwitchChangedTask(status, viewModel, null),
                            2
                        )
                    }
                }
            }
        }
}
