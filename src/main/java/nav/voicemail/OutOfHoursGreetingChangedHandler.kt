/*
 * Shows a green check snackbar confirming that the out-of-hours voicemail greeting changed; the
 * greeting argument is not read.
 */
package nav.voicemail

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import app.ui.toggle.SnackbarHelper

class OutOfHoursGreetingChangedHandler(private val fragment: VoicemailFragment) :
    Function1<SelectableGreeting, Unit> {

    override fun invoke(param1: SelectableGreeting) {
        val context = fragment.context
        // A null context means nothing is shown.
        if (context != null) {
            val message = fragment.getString(R.string.out_of_hours_voicemail_changed)
            // Uses the same styling as the missed call confirmation.
            SnackbarHelper.show(
                context,
                message,
                28,
                R.color.lightGreen,
                R.drawable.ic_check_white
            )
        }
    }
}
