/*
 * Handles a back press on the add-details screen by asking the fragment to show its cancel-confirm
 * dialog; the callback argument is ignored.
 */
package app.phonenumber2

import androidx.activity.OnBackPressedCallback
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment

class AddPhoneNumberDetailsBackCallback(
    private val fragment: AddPhoneNumberDetailsFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER")
        callback: OnBackPressedCallback
    ): Unit = fragment.showCancelConfirmDialog()
}
