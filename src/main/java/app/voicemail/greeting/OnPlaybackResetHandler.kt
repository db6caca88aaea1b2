package app.voicemail.greeting

import app.helpers.ArgumentsHelper
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

/**
 * Recording state is observed again before settingsNavigator opens the next screen.
 */
internal class OnPlaybackResetHandler(private val dialog: CustomGreetingDialog) : (Unit) -> Unit {
    override fun invoke(signal: Unit) {
        dialog.observeRecordingState()
        dialog.settingsNavigator.value.openBilling(ArgumentsHelper.getNavigationController(dialog))
    }
}
