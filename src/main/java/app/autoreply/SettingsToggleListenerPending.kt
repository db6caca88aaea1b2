/* The branch of app.autoreply.SettingsToggleListener whose screen (AutoReplyFragment, settings) is not in the build yet.
 * It moves back into SettingsToggleListener's when when AutoReplyFragment compiles; this file stays on
 * build/excluded.txt until then. */
package app.autoreply

import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment

private fun SettingsToggleListener.pendingBranches(isChecked: Boolean) {
        when(settingsType){
            AUTO_REPLY -> {
                with(fragment as AutoReplyFragment){
                    autoReplyViewModel.missedCallAutoReplySwitchChanged(isChecked= isChecked, useTrace = false)
                }
            }
        }
}
