/*
 * Shows or hides the scroll view, the enabled-hours container and the greetings list from one
 * nullable flag, and swaps the footer between the fragment's on and off messages, resetting its
 * font each time.
 */
package app.workinghours

import android.view.View
import app.ui.text.FontLoader
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Handles showing or hiding the main content based on the current status.
 */
class ContentVisibilityHandler(
    private val fragment: WorkingHoursFragment
) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        val binding = fragment.binding
        if (binding == null) {
            return
        } else {
            // Null is treated like false, so an unknown state hides the content and shows the off
            // message.
            if (visible == true) {
                binding.scrollView.visibility = View.VISIBLE
                binding.workingHoursEnabledContainer.visibility = View.VISIBLE
                binding.lstGreetings.visibility = View.VISIBLE
                binding.footerText.text = fragment.buildOnMessage()
                // Both branches set the same regular font, so the footer's typeface does not
                // depend on which message is shown.
                binding.footerText.typeface = FontLoader.getFont(
                    fragment.requireContext(),
                    R.font.inter_regular
                )
            } else {
                binding.scrollView.visibility = View.GONE
                binding.workingHoursEnabledContainer.visibility = View.GONE
                binding.lstGreetings.visibility = View.GONE
                binding.footerText.text = fragment.buildOffMessage()
                binding.footerText.typeface = FontLoader.getFont(
                    fragment.requireContext(),
                    R.font.inter_regular
                )
            }
        }
    }
}
