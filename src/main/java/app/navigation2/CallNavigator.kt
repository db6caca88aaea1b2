package app.navigation2

import androidx.navigation.NavController
import app.dialog.callbacks.ConfirmListener
import com.twilio.audioswitch.AudioDevice
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.ShowInCallFullScreenReason

/**
 * Navigator interface for call-related navigation logic.
 */
interface CallNavigator {
    /** Navigate to InCall screen. */
    fun navigateToInCall(navController: NavController)

    /** Navigate to InCall full screen with reason. */
    fun navigateToInCallFullScreen(
        navController: NavController,
        showIncall: ShowInCallFullScreenReason
    )

    /** Navigate to audio device selection. */
    fun navigateToAudioDevice(
        navController: NavController,
        preservedEntrySource: AudioDevice
    )

    /** Navigate to customer details from call. */
    fun navigateToCustomerDetails(navController: NavController, customer: Customer?)

    /** Navigate to call action screen. */
    fun navigateToCallAction(navController: NavController, callAction: ConfirmListener?)

    /** Navigate back from call flow. */
    fun navigateBackFromCall(navController: NavController)
}
