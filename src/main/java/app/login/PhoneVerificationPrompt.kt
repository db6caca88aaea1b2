/*
 * When a loaded user status has no actual phone number, shows an info message asking the user to
 * log out to verify it.
 */
package app.login

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.login.LoginFragment
import com.raltafen.chalkboard.utilities.UserStatus

class PhoneVerificationPrompt(
        private val fragment: LoginFragment
) : (UserStatus?) -> Unit {
    override fun invoke(userStatus: UserStatus?) {
        if (userStatus != null && userStatus.actualPhoneNumber == null) {
            // Nothing is shown when the fragment has no activity.
            fragment.activity?.run {
                fragment.infoHandler.showInfo(
                        this,
                        this.getString(R.string.log_out_to_verify_phone_number_title),
                        this.getString(R.string.log_out_to_verify_phone_number_message)
                )
            }
        }
    }
}
