/*
 * Handles the register click, mirroring the login handler: hides the primary button, shows loading
 * on the secondary one and starts REGISTER authentication.
 */
package app.login

import android.view.View
import com.raltafen.chalkboard.network.AuthType
import com.raltafen.chalkboard.ui.login.LoginFragment
import app.ui.binding2.TwoButtonBinding

class RegisterButtonClickHandler(
        private val binding: TwoButtonBinding,
        private val fragment: LoginFragment
) : () -> Unit {
    override fun invoke() {
        binding.primaryButton.visibility = View.INVISIBLE
        binding.secondaryButton.showLoading()
        fragment.loginViewModel.authenticateUser(AuthType.REGISTER)
    }
}
