/*
 * Opens the greeting list screen whenever a Unit event arrives; the event value itself carries
 * nothing.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import androidx.navigation.fragment.NavHostFragment

class NoServiceErrorHandler(private val fragment: VoicemailFragment) : Function1<Unit, Unit> {

    override fun invoke(param1: Unit) {
        fragment.navigator.navigateToGreetingList(NavHostFragment.findNavController(fragment))
    }
}
