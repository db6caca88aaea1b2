/*
 * Handles a back press by asking the fragment to show its cancel confirmation; the passed callback
 * itself goes unused.
 */
package app.phonenumber

import androidx.activity.OnBackPressedCallback
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment

class AddPhoneNumberUsersBackHandler(
    val fragment: AddPhoneNumberUsersFragment,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.showCancelConfirmation()
    }

}
