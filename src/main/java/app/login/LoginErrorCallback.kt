/*
 * A non-null error is shown through the fragment's error dialog helper, and both buttons are then
 * made visible and leave their loading state. A null error changes nothing.
 */
package app.login

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.binding2.TwoButtonBinding
import com.raltafen.chalkboard.ui.login.LoginFragment

class LoginErrorCallback(
    private val binding: TwoButtonBinding,
    private val loginFragment: LoginFragment
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error != null) {
            // The cast needs the fragment to be attached, because a null activity fails here.
            loginFragment.errorDialogHelper.value.showError(
                loginFragment.activity as FragmentActivity,
                error,
                null
            )
            binding.primaryButton.apply {
                visibility = View.VISIBLE
                hideLoading()
            }
            binding.secondaryButton.apply {
                visibility = View.VISIBLE
                hideLoading()
            }
        }
    }
}
