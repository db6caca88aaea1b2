/*
 * Handles any Throwable on the phone-number settings screen by showing the router's generic error
 * with null as its second argument. The throwable itself is ignored.
 */
package app.phonenumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

class PhoneNumberSettingsErrorHandler(
    private val fragment: PhoneNumberSettingsFragment,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.router.showGenericError(fragment.findNavController(), null)
    }
}
