/*
 * Wraps a fragment so it can be passed as a (String?) -> Unit value, forwarding each result
 * unchanged to addPhoneNumberDetails.
 */
package app.phonenumber

import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment

/**
 * Function reference to `AddPhoneNumberUsersFragment.addPhoneNumberDetails`.
 */
internal class AddPhoneNumberDetailsRef(
    private val receiver: AddPhoneNumberUsersFragment,
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        receiver.addPhoneNumberDetails(result)
    }
}
