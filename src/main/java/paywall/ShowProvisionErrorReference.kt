/*
 * For a non-null error, shows an error dialog with fixed second-number provisioning header and
 * message strings. Dismissing the dialog runs DismissProvisioningAction, which gives the
 * navigation controller to the onboarding coordinator.
 */
package paywall

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import androidx.navigation.fragment.NavHostFragment

class ShowProvisionErrorReference(
    private val receiver: PaywallFragment
) : Function1<Throwable?, Unit> {

    override fun invoke(error: Throwable?) {
        val index = PaywallFragment.FIRST_INDEX
        // A null error means there is nothing to report, so no dialog is shown.
        if (error != null) {
            val dialogNavigator = receiver.router
            val navigationController = NavHostFragment.findNavController(receiver)
            val title = receiver.getString(R.string.provisioning_second_number_error_header)
            val description = receiver.getString(R.string.provisioning_second_number_error_message)
            val action = DismissProvisioningAction(receiver)
            // The error's own content is not shown; only the fixed strings reach the dialog.
            val dialog = Dialog.Error(
                header = title,
                message = description,
                onDismiss = action
            )
            dialogNavigator.showDialog(navigationController, dialog)
        }
    }
}
