/*
 * On any exception, shows the generic error with no follow-up action and hides the loading
 * indicator, without popping the back stack.
 */
package app.phonenumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersFragment

class PhoneNumberUsersErrorHandler(
    val fragment: PhoneNumberUsersFragment,
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        fragment.navigator.value.showGenericError(fragment.findNavController(), null)
        fragment.hideLoading()
    }

}
