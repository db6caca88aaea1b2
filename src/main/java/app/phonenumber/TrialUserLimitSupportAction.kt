/*
 * A no-argument action that, when invoked, has the fragment's profile view model run
 * parseDataAndCreateTypeformUrl.
 */
package app.phonenumber

import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class TrialUserLimitSupportAction(private val fragment: PhoneNumbersFragment) : () -> Unit {

    override fun invoke() {
        fragment.profileViewModel.parseDataAndCreateTypeformUrl()
    }
}
