/*
 * On any exception, shows the generic error and passes a lambda that pops the back stack to the
 * phone number settings screen, keeping that screen because inclusive is false.
 */
package app.phonenumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersFragment

class NoUsersAddedErrorHandler(
    val fragment: PhoneNumberUsersFragment
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        fragment.navigator.value.showGenericError(fragment.findNavController()) {
            fragment.findNavController().popBackStack(R.id.phoneNumberSettingsFragment, false)
        }
    }
}
