/*
 * On any exception, pops the top back-stack entry, shows the generic error through the fragment's
 * routing handler, then hides the loading indicator.
 */
package app.phonenumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment

class AddPhoneNumberUsersErrorHandler(
    val fragment: AddPhoneNumberUsersFragment,
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        fragment.findNavController().popBackStack()
        fragment.getRoutingHandler().showGenericError(fragment.findNavController(), null)
        fragment.hideLoading()
    }

}
