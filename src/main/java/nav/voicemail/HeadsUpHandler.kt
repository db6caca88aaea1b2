/*
 * Navigates to the greeting result screen when a non-null Int arrives and passes along the view
 * model's owner identifier; null values are ignored.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Handles showing a heads-up for the given value.
 */
class HeadsUpHandler(private val fragment: VoicemailFragment) : Function1<Int?, Unit> {

    override fun invoke(param1: Int?) {
        if (param1 != null) {
            fragment.navigator.navigateToGreetingResult(
                NavHostFragment.findNavController(fragment),
                param1,
                fragment.voicemailViewModel.ownerIdentifier
            )
        }
    }
}
