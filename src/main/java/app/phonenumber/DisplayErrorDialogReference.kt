/*
 * Handles a no-value signal from the phone numbers fragment by showing the router's generic error
 * through the fragment's navigation controller.
 */
package app.phonenumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class DisplayErrorDialogReference(private val fragment: PhoneNumbersFragment) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        // A fetch starts only while no provision status is loaded; the error is shown either way.
        if (fragment.phoneNumbersViewModel.provisionStatusFlow.value == null) {
            fragment.phoneNumbersViewModel.fetchCanAddPhoneNumber()
        }
        fragment.router.showGenericError(fragment.findNavController(), null)
    }
}
