package viewmodel

import androidx.navigation.NavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting

/**
 * The choice made in SetVoicemailGreetingDialog: the greeting goes back to the voicemail screen,
 * which reads it from its back stack entry under "set_missed_call_greeting" or
 * "set_out_of_hours_greeting" when it resumes, and the dialog closes.
 */
class GreetingViewModel {

    fun selectMissedCallGreeting(navController: NavController, greeting: SelectableGreeting?) =
        select(navController, "set_missed_call_greeting", greeting)

    fun selectOutOfHoursGreeting(navController: NavController, greeting: SelectableGreeting?) =
        select(navController, "set_out_of_hours_greeting", greeting)

    private fun select(navController: NavController, key: String, greeting: SelectableGreeting?) {
        navController.getBackStackEntry(R.id.voicemailFragment).savedStateHandle[key] = greeting
        navController.popBackStack()
    }
}
