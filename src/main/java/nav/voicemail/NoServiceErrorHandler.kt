package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import f2.ArgumentsHelper

class NoServiceErrorHandler(private val fragment: VoicemailFragment) : Function1<Unit, Unit> {

    override fun invoke(param1: Unit) {
        // Sends the user to the greeting list without showing an error.
        fragment.navigator().navigateToGreetingList(ArgumentsHelper.navController(fragment))
    }
}
