/*
 * Looks up the fragment's phone-number argument through its view model with the flag true, where
 * the confirm variant passes false.
 */
package app.phonenumber

import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment

internal suspend fun AddPhoneNumberUsersFragment.addPhoneNumberForceCoroutine() {
    addPhoneNumberUsersViewModel.lookupPhoneNumber(
        args.phoneNumber,
        true,
    )
}
