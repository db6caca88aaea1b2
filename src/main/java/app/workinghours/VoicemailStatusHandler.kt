/*
 * Same scheme as the auto-reply status handler, applied to the voicemail status badge: on shows
 * the on string with a light green border, off the off string with a light red one.
 */
package app.workinghours

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Handles the voicemail status (on/off) display.
 */
class VoicemailStatusHandler(
    private val fragment: WorkingHoursFragment
) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        // A null flag leaves the badge unchanged, as does a missing binding.
        if (enabled == null) {
            return
        } else {
            val binding = fragment.binding
            if (binding != null) {
                val isOn = enabled
                if (isOn) {
                    binding.statusBadge.text = fragment.getString(R.string.on)
                    val color = fragment.resources.getColor(R.color.lightGreen, null)
                    binding.statusBadge.setBorderColor(color)
                } else {
                    binding.statusBadge.text = fragment.getString(R.string.off)
                    val errorColor = fragment.resources.getColor(R.color.lightRed, null)
                    binding.statusBadge.setBorderColor(errorColor)
                }
            }
        }
    }
}
