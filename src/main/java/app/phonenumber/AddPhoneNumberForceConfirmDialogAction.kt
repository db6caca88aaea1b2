/*
 * Shows the same add-number confirmation as the non-forced action, with the same title and message
 * strings, but confirming runs addPhoneNumberForceCoroutine, which looks up the number with the
 * flag true. As a () -> Unit, it serves as a plain callback.
 */
package app.phonenumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment

class AddPhoneNumberForceConfirmDialogAction(
    private val fragment: AddPhoneNumberUsersFragment,
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            getRoutingHandler().showSimpleConfirmation(
                findNavController(),
                Confirm.Simple(
                    getString(R.string.add_new_number_question),
                    getString(R.string.add_new_number_question_message),
                    onClickConfirm = { addPhoneNumberForceCoroutine() }
                )
            )
        }
    }
}
