/*
 * Reacts to any error on the add-details screen by showing the router's generic error; the error
 * itself is not inspected.
 */
package app.phonenumber2

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment

class AddPhoneNumberDetailsErrorHandler(
    private val fragment: AddPhoneNumberDetailsFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) =
        fragment.router.showGenericError(fragment.findNavController(), null)
}
