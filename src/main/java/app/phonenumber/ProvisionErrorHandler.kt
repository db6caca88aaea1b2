/*
 * Handles a provisioning failure by popping the top back-stack entry and showing a standard error
 * dialog. The dialog is built from the generic error header and the provisioning-specific message,
 * and the loading indicator is hidden afterwards.
 */
package app.phonenumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment

class ProvisionErrorHandler(
    val fragment: AddPhoneNumberUsersFragment,
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        fragment.findNavController().popBackStack()
        fragment.getRoutingHandler().showStandardDialog(
            fragment.findNavController(),
            Dialog.Error(
                fragment.getString(R.string.dialog_error_generic_header),
                fragment.getString(R.string.dialog_error_message_provision)
            )
        )
        fragment.hideLoading()
    }

}
