/*
 * Mirrors an observed nullable flag onto the working hours switch, ignoring null and a missing
 * binding.
 */
package app.workinghours

import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Syncs the working hours switch with the observed state.
 */
class WorkingHoursSwitchHandler(
    private val fragment: WorkingHoursFragment
) : (Boolean?) -> Unit {
    override fun invoke(checked: Boolean?) {
        if (checked == null) {
            return
        } else {
            val binding = fragment.binding
            if (binding != null) {
                val switch = binding.swWorkingHours
                val newState = checked
                val currentState = switch.isChecked()
                // The switch is written only when its current state differs from the observed one,
                // so a matching value changes nothing.
                if (newState != currentState) {
                    switch.setChecked(newState)
                }
            }
        }
    }
}
