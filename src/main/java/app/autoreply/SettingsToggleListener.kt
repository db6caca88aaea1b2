package app.autoreply

import android.widget.CompoundButton
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.MissedCallSwitchChangedTask
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import coroutines.CoroutineLauncher

/**
 * Routes one switch to the auto-reply or voicemail screen by settingsType. The fragment must be
 * the type that branch casts to, or the cast throws.
 */
class SettingsToggleListener(
    val fragment: BindingFragment,
    val settingsType: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Any value other than AUTO_REPLY is handled as the voicemail screen.
        when(settingsType){
            AUTO_REPLY -> {
                with(fragment as AutoReplyFragment){
                    autoReplyViewModel.missedCallAutoReplySwitchChanged(isChecked= isChecked, useTrace = false)
                }
            }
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

    companion object {
        const val AUTO_REPLY = 0
    }
}
