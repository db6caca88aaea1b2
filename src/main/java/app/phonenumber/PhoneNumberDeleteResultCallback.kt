/*
 * Handles the result of deleting a phone number. On true it shows a snackbar saying the number was
 * deleted, then navigates to the greeting recorder through the fragment's phone-number manager. On
 * false it does nothing.
 */
package app.phonenumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import app.ui.toggle.SnackbarHelper

class PhoneNumberDeleteResultCallback(
    private val fragment: PhoneNumberSettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(phoneNumberDeleted: Boolean) {
        if (phoneNumberDeleted) {
            SnackbarHelper.show(
                fragment.context,
                fragment.getString(R.string.phone_number_deleted),
            )
            fragment.phoneNumberManager.navigateToGreetingRecorder(fragment.findNavController())
        }
    }
}
