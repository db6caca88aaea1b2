/*
 * Routes one CompoundButton's checked changes to one of three screens chosen by kind, casting the
 * fragment to that screen's type. Kind 0 only stores the flag on the delete dialog's model. The
 * other kinds compare the new state with the current setting and, only when it differs, launch a
 * status update on the view model's own dispatcher.
 */
package app.customers.delete

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.type.WorkingHoursStatus
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteDialog
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.outOfHoursSwitchChanged
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment
import kotlinx.coroutines.launch

// kind 0: customer delete dialog, 1: voicemail settings, otherwise: working hours settings
class SettingsCheckedListener(val kind: Int, val fragment: Fragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if kind and fragment do not match, and the
                // same holds for the other branches.
                val typedFragment = (fragment as CustomerDeleteDialog)
                typedFragment.viewModel.deleteChats = isChecked
                return
            }
            1 -> {
                val typedFragment = (fragment as VoicemailFragment)
                val viewModel = typedFragment.voicemailViewModel

                // Equal values mean nothing changed, so there is no heads-up and no update.
                if (isChecked != viewModel.settings.outOfHoursVoicemailEnabled) {

                    // The heads-up is posted only when enabling, and only while
                    // voicemailHeadsUpSeen is false.
                    if (isChecked && !viewModel.settings.voicemailHeadsUpSeen) {
                        viewModel.selectionCount.postValue(R.string.heads_up_body_out_of_hours)
                    }

                    val status = if (isChecked) OutOfHoursVoicemailGreetingStatus.ENABLED else OutOfHoursVoicemailGreetingStatus.DISABLED

                    // outOfHoursSwitchChanged runs in the view model's scope, so it is cancelled
                    // if that model is cleared.
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.outOfHoursSwitchChanged(status)
                    }
                }
                return
            }
            else -> {
                val typedFragment = (fragment as WorkingHoursFragment)
                val viewModel = typedFragment.workingHoursViewModel

                if (viewModel.enabled.value != isChecked) {
                    // These post before the launch, resetting any earlier success and marking the
                    // save as in progress.
                    viewModel.saveSuccess.postValue(false)
                    viewModel.saving.postValue(true)

                    if (isChecked && !viewModel.settings.workingHoursHeadsUpSeen) {
                        // As with voicemail, the heads-up signal fires only when enabling before
                        // workingHoursHeadsUpSeen is set.
                        viewModel.refreshSignal.postValue(Unit)
                    }

                    val status = if (isChecked) WorkingHoursStatus.ENABLED else WorkingHoursStatus.DISABLED
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        // The raw isChecked value is passed along with the status mapped from it.
                        viewModel.toggleWorkingHoursStatus(status, isChecked)
                    }
                }
                return
            }
        }
    }
}
