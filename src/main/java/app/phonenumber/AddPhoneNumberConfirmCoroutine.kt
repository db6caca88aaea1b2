/*
 * Looks up the fragment's phone-number argument through its view model with the flag false, where
 * the forced variant passes true.
 */
package app.phonenumber

import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment

internal suspend fun AddPhoneNumberUsersFragment.addPhoneNumberConfirmCoroutine() {
    addPhoneNumberUsersViewModel.lookupPhoneNumber(
        args.phoneNumber,
        false,
    )
}
