/*
 * Handles a settings switch for one of two fragments, chosen by settingsType. AUTO_REPLY passes
 * the checked state to the auto-reply view model with force off. Any other value treats the
 * fragment as the voicemail screen. There, a change from the stored voicemail setting may post a
 * heads-up message first, then launches the status update as a coroutine on the view model's scope
 * and dispatcher.
 */
package app.autoreply

import android.widget.CompoundButton
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.ui.main.settings.voicemail.missedCallSwitchChanged
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import coroutines.CoroutineLauncher
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment

class SettingsToggleListener(
    val fragment: BindingFragment<*>,
    val settingsType: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        when(settingsType){
            AUTO_REPLY -> {
                with(fragment as AutoReplyFragment){
                    autoReplyViewModel.missedCallAutoReplySwitchChanged(check= isChecked, force = false)
                }
            }
            else -> {
                // Any settingsType other than AUTO_REPLY (0) takes this branch, so a fragment that
                // is not a VoicemailFragment throws ClassCastException here.
                with(fragment as VoicemailFragment){
                    val viewModel = voicemailViewModel
                    val settings = viewModel.settings
                    // A toggle to the value already stored does nothing, so no heads-up is posted
                    // and no update is launched.
                    if (isChecked != settings.voicemailEnabled) {
                        // Turning voicemail on before the voicemail heads-up was seen first posts
                        // the heads-up message.
                        if (isChecked && !settings.voicemailHeadsUpSeen) {
                            viewModel.selectionCount.postValue(R.string.heads_up_body_missed_call)
                        }
                        // Checking the switch maps to ENABLED and unchecking maps to DISABLED.
                        // This status is what missedCallSwitchChanged receives.
                        val status = if (isChecked) VoicemailStatus.ENABLED else VoicemailStatus.DISABLED
                        // runs the status update on the view model's scope with its dispatcher
                        CoroutineLauncher.launch(
                            CoroutineLauncher.viewModelScope(viewModel),
                            viewModel.dispatcher,
                        ) { viewModel.missedCallSwitchChanged(status) }
                    }
                }
            }
        }
    }

    companion object {
        const val AUTO_REPLY = 0
    }
}
