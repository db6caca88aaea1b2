/*
 * Implements CallNavigator for call screens and holds only an ErrorNavigator, which it uses for
 * the call-forbidden dialog. The full-screen call fragment acts as a gate:
 * navigateToInCallFullScreen does nothing while that fragment is current, and navigateToInCall
 * proceeds only while it is. A chosen audio device is handed back to the previous screen through
 * its saved-state handle before this screen is popped.
 */
package app.navigation2

import androidx.core.os.bundleOf
import android.os.Bundle
import app.dialer.ActionShowDialer
import app.dialog.callbacks.ConfirmListener
import com.twilio.audioswitch.AudioDevice
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.ShowInCallFullScreenReason
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import androidx.navigation.NavController

class InCallNavigatorImpl(
    val errorCoordinator: ErrorNavigator
) : CallNavigator {

    override fun navigateToCustomerDetails(
        navController: NavController,
        customer: Customer?
    ) {
        navController.navigate(ActionShowDialer(customer))
    }

    override fun navigateToInCallFullScreen(
        navController: NavController,
        reason: ShowInCallFullScreenReason
    ) {
        // Returns early when the full-screen fragment is already current, so repeated calls push
        // nothing more.
        if (navController.currentDestination?.id == R.id.inCallFullScreenFragment) return

        // The reason travels under the key "reason". bundleOf throws for a value type a Bundle
        // cannot hold.
        navController.navigate(
            R.id.make_call,
            bundleOf("reason" to reason),
            null,
            null
        )
    }

    override fun navigateToInCall(navController: NavController) {
        if (navController.currentDestination?.id != R.id.inCallFullScreenFragment) return

        navController.navigate(
            R.id.action_inCallFullScreenFragment_to_audioDeviceSelector,
            Bundle(),
            null,
            null
        )
    }

    override fun navigateToAudioDevice(
        navController: NavController,
        device: AudioDevice
    ) {
        // The device name is written to the previous entry before the pop, so that entry can read
        // "selected_audio_device_name" once it is back on top. If there is no previous entry,
        // nothing is stored, but the pop still happens.
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("selected_audio_device_name", device.name)
        }

        navController.popBackStack()
    }

    override fun navigateToCallAction(
        navController: NavController,
        callAction: ConfirmListener?
    ) {
        val context = navController.context

        // Shows the call-forbidden error for the given action. There is no throwable, and the
        // details line is left empty.
        errorCoordinator.showErrorDialog(
            navController = navController,
            error = null,
            viewModel = ErrorDialogViewModel(
                callback = callAction,
                title = context.getString(R.string.error_call_forbidden_title),
                message = context.getString(R.string.error_call_forbidden_body),
                details = "",
                rightButtonText = context.getString(R.string.ok_got_it)
            )
        )
    }

    override fun navigateBackFromCall(navController: NavController) {
        navController.navigate(
            R.id.action_inCallFullScreenFragment_to_inCallKeypadDialog,
            Bundle(),
            null,
            null
        )
    }
}
