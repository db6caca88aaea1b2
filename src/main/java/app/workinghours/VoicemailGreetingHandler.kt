/*
 * Copies the voicemail greeting preview into the subtitle text; with no binding nothing happens,
 * and a null preview clears the text.
 */
package app.workinghours

import android.widget.TextView
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Handles the voicemail greeting preview text.
 */
class VoicemailGreetingHandler(
    private val fragment: WorkingHoursFragment
) : (String?) -> Unit {
    override fun invoke(preview: String?) {
        val subtitle: TextView? = fragment.binding?.subtitleText
        subtitle?.text = preview
    }
}
