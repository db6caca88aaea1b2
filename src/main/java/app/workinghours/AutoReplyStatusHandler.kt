/*
 * Turns a nullable on/off flag into the auto-reply status badge: its text becomes the on or off
 * string and its border light green or light red.
 */
package app.workinghours

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Handles the auto-reply status (on/off) display.
 */
class AutoReplyStatusHandler(
    private val fragment: WorkingHoursFragment
) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        // Null means no status is known yet, so the badge keeps whatever it last showed.
        if (enabled == null) {
            return
        } else {
            val binding = fragment.binding
            // With no binding, the flag is dropped rather than stored for later.
            if (binding != null) {
                val isOn = enabled
                if (isOn) {
                    binding.autoReplyStatus.text = fragment.getString(R.string.on)
                    val color = fragment.resources.getColor(R.color.lightGreen, null)
                    binding.autoReplyStatus.setBorderColor(color)
                } else {
                    binding.autoReplyStatus.text = fragment.getString(R.string.off)
                    val errorColor = fragment.resources.getColor(R.color.lightRed, null)
                    binding.autoReplyStatus.setBorderColor(errorColor)
                }
            }
        }
    }
}
