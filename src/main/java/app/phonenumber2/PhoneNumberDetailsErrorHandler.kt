/*
 * Reacts to any error on the phone-number-details screen by showing the router's generic error;
 * the error is not inspected.
 */
package app.phonenumber2

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment

class PhoneNumberDetailsErrorHandler(
    private val fragment: PhoneNumberDetailsFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) =
        fragment.router.showGenericError(fragment.findNavController(), null)
}
