/*
 * Wraps a fragment so it can be passed as a (Unit) -> Unit value, forwarding each call to
 * usersAdded.
 */
package app.phonenumber

import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment

/**
 * Function reference to `AddPhoneNumberUsersFragment.usersAdded`.
 */
internal class UsersAddedRef(
    private val receiver: AddPhoneNumberUsersFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        receiver.usersAdded(unit)
    }
}
