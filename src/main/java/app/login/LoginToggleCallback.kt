/*
 * Ignores its Boolean argument. Every call asks the fragment's auth helper to open the splash.
 */
package app.login

import com.raltafen.chalkboard.ui.login.LoginFragment

class LoginToggleCallback(private val loginFragment: LoginFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        loginFragment.authHelper.value.openSplash(loginFragment.activity)
    }
}
