/*
 * Handles the login click: hides the secondary button, shows loading on the primary one and starts
 * LOGIN authentication through the view model.
 */
package app.login

import android.view.View
import com.raltafen.chalkboard.network.AuthType
import com.raltafen.chalkboard.ui.login.LoginFragment
import app.ui.binding2.TwoButtonBinding

class LoginButtonClickHandler(
        private val binding: TwoButtonBinding,
        private val fragment: LoginFragment
) : () -> Unit {
    override fun invoke() {
        binding.secondaryButton.visibility = View.INVISIBLE
        binding.primaryButton.showLoading()
        fragment.loginViewModel.authenticateUser(AuthType.LOGIN)
    }
}
