package session

import androidx.navigation.NavController
import app.navigation2.VoicemailNavigator

/**
 * The voicemail heads-up's "create a custom greeting": closes the heads-up and opens the greeting
 * recorder for the number.
 */
class VoicemailSessionManager(private val voicemailNavigator: VoicemailNavigator) {

    fun runVoicemailSetup(navController: NavController, phoneNumberId: String) {
        navController.popBackStack()
        voicemailNavigator.navigateToGreetingUpload(navController, phoneNumberId)
    }
}
