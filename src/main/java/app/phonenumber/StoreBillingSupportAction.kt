/*
 * Forwards a no-argument callback on the phone numbers fragment to its profile view model's
 * parseDataAndCreateTypeformUrl, returning nothing.
 */
package app.phonenumber

import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class StoreBillingSupportAction(private val fragment: PhoneNumbersFragment) : () -> Unit {

    override fun invoke() {
        fragment.profileViewModel.parseDataAndCreateTypeformUrl()
    }
}
