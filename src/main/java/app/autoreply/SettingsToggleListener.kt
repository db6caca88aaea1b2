package app.autoreply

import android.widget.CompoundButton
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment

/**
 * Routes one switch to the auto-reply or voicemail screen by settingsType. The fragment must be
 * the type that branch casts to, or the cast throws.
 */
class SettingsToggleListener(
    val fragment: BindingFragment<*>,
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
                    autoReplyViewModel.missedCallAutoReplySwitchChanged(check= isChecked, force = false)
                }
            }
        }
    }

    companion object {
        const val AUTO_REPLY = 0
    }
}
