/* The branch of app.customers.delete.SettingsCheckedListener whose class (the voicemail settings screen) is not in the
 * build yet. It moves back into SettingsCheckedListener's when when VoicemailFragment compiles; this file stays on
 * build/excluded.txt until then. */
package app.customers.delete

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import kotlinx.coroutines.launch

private fun SettingsCheckedListener.pendingBranches(isChecked: Boolean) {
        when (kind) {
            1 -> {
                val typedFragment = (fragment as VoicemailFragment)
                val viewModel = typedFragment.voicemailViewModel

                // Skips the request when the switch already matches the stored setting, so
                // re-checking to the same state sends nothing.
                if (isChecked != viewModel.settings.isOutOfHoursVoicemailEnabled) {

                    // The heads-up appears only when turning on, and only until it has been seen.
                    if (isChecked && !viewModel.settings.isVoicemailHeadsUpSeen) {
                        viewModel.selectionCount.postValue(R.string.heads_up_body_out_of_hours)
                    }

                    val status = if (isChecked) OutOfHoursVoicemailGreetingStatus.ENABLED else OutOfHoursVoicemailGreetingStatus.DISABLED

                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.setOutOfHoursVoicemailGreetingStatus(status)
                    }
                }
                return
            }
        }
}
