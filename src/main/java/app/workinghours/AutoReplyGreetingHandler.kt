/*
 * Writes an incoming auto-reply greeting into the fragment's summary text, unless the selected
 * phone number entry cannot send messages, in which case the row is dimmed and its controls
 * hidden.
 */
package app.workinghours

import android.view.View
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Handles the current auto-reply greeting text display.
 */
class AutoReplyGreetingHandler(
    private val fragment: WorkingHoursFragment
) : (String?) -> Unit {
    override fun invoke(greeting: String?) {
        // A missing entry or a null flag counts as unsupported; only an exact true passes.
        val isAutoReplySupported =
            fragment.workingHoursViewModel.userPhoneNumberRepository.getSelectedPhoneNumberEntry()?.supportsSendingMessages == true
        if (!isAutoReplySupported) {
            fragment.binding?.run {
                summaryText.text = fragment.getString(R.string.not_available_for_local_number)
                summaryText.alpha = 0.5f
                titleText.alpha = 0.5f
                manageAutoReplyButton.visibility = View.GONE
                autoReplyStatus.visibility = View.GONE
            }
        } else {
            fragment.binding?.summaryText?.text = greeting
        }
    }
}
