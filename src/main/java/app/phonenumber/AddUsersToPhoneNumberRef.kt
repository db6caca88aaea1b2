/*
 * Wraps a fragment so it can be passed as a (String?) -> Unit value, forwarding each result
 * unchanged to addUsersToPhoneNumber.
 */
package app.phonenumber

import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment

/**
 * Function reference to `AddPhoneNumberUsersFragment.addUsersToPhoneNumber`.
 */
internal class AddUsersToPhoneNumberRef(
    private val receiver: AddPhoneNumberUsersFragment,
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        receiver.addUsersToPhoneNumber(result)
    }
}
