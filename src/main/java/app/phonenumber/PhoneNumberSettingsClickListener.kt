/*
 * Handles a click on the phone number settings screen by navigating to greeting deletion or
 * greeting details for the view model's current phone number.
 */
package app.phonenumber

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

internal class PhoneNumberSettingsClickListener(
    private val fragment: PhoneNumberSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 goes to deletion; every other value, not only 1, goes to details.
        when (action) {
            0 -> {
                // A null current number is passed on as an empty string.
                fragment.phoneNumberManager.navigateToGreetingDelete(fragment.findNavController(), fragment.phoneNumberSettingsViewModel.currentPhoneNumber ?: "")
            }
            else -> {
                fragment.phoneNumberManager.navigateToGreetingDetails(fragment.findNavController(), fragment.phoneNumberSettingsViewModel.currentPhoneNumber ?: "")
            }
        }
    }
}
