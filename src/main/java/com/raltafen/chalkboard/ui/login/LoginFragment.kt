/*
 * Drives a login and sign-up screen through an external OpenID authorization flow. Either button
 * first shows a terms dialog. Accepting it puts that button into its loading state and asks the
 * view model to authenticate. The view model's authorization request is then turned into an
 * AppAuth intent that is started for a result. onActivityResult reads the response or error extras
 * back out of the returned intent, hands a response to the view model for token exchange, and
 * reports any error other than a user cancel. onResume rewires listeners and observers on every
 * resume, and onDestroyView releases the dialog, the handle and the authorization service.
 */
package com.raltafen.chalkboard.ui.login

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import app.ui.multiselect.BindingFragment

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment

import net.openid.appauth.Preconditions

import app.login.LoginViewModel2
import app.login.authenticateUser
import app.login.checkUserStatusIfLoggedIn
import app.login.exchangeToken
import com.raltafen.chalkboard.network.AuthServer
import com.raltafen.chalkboard.network.AuthType
import net.openid.appauth.AuthorizationService

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

import kotlinx.coroutines.DisposableHandle

import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ui.binding2.LoginFragmentBinding

import app.dialog.navigation.AccountCoordinator
import app.dialog.navigation.AppAndSystemCoordinator
import app.dialog.navigation.AppAndSystemViewModel
import app.dialog.navigation.ErrorHandler
import app.dialog.navigation.InfoHandler

class LoginFragment : BindingFragment<LoginFragmentBinding>() {
    /**
     * Request code shared by startActivityForResult and onActivityResult; the two must match or
     * the returned result is ignored.
     */
    val rc_auth = 1
    private val appAndSystemViewModel: AppAndSystemViewModel by viewModel()
    private val appAndSystemViewClass by inject<AppAndSystemCoordinator>()
    private val accountCoordinator by inject<AccountCoordinator>()
    val infoHandler by inject<InfoHandler>()
    private val errorHandler by inject<ErrorHandler>()
    private val dialogNavigator by inject<DialogNavigator>()

    /**
     * Set in onViewBound; onResume and onActivityResult read it, so they depend on onViewBound
     * having run first or they throw UninitializedPropertyAccessException.
     */
    lateinit var loginViewModel: LoginViewModel2

    var dialogFragment: DialogFragment? = null

    var disposable: DisposableHandle? = null

    /**
     * Holds the service that built the current authorization intent; it is replaced, after
     * disposal, on each new request and cleared in onDestroyView.
     */
    private var authService: AuthorizationService? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code or with no data intent are dropped without any
        // message.
        if (requestCode == rc_auth && data != null) {
            var response: AuthorizationResponse? = null
            var ex: AuthorizationException? = null

            var hasResponse = data.hasExtra("net.openid.appauth.AuthorizationResponse")
            // read the authorization response if available
            if (hasResponse) {
                val jsonResponse = data.getStringExtra("net.openid.appauth.AuthorizationResponse")
                try {
                    response = AuthorizationResponse.jsonDeserialize(JSONObject(jsonResponse))
                } catch (jsonEx: JSONException) {
                    // An unparsable response is rethrown as IllegalArgumentException, so it
                    // escapes onActivityResult instead of reaching the error handler.
                    throw IllegalArgumentException("Intent contains malformed auth response", jsonEx)
                }
            }

            // read the error if available
            val hasException = data.hasExtra("net.openid.appauth.AuthorizationException")
            if (hasException) {
                val jsonException = data.getStringExtra("net.openid.appauth.AuthorizationException")
                try {
                    // Rejects a null or empty error string before it is parsed as JSON.
                    Preconditions.checkNotEmpty("jsonStr cannot be null or empty", jsonException)
                    ex = AuthorizationException.fromJson(JSONObject(jsonException))
                } catch (jsonEx: JSONException) {
                    throw IllegalArgumentException("Intent contains malformed exception data", jsonEx)
                }
            }

            // A response wins over an error: if both extras are present, the parsed exception is
            // ignored.
            if (response != null) {
                loginViewModel.exchangeToken(requireContext(), response)
            } else if (ex != null) {
                 // Cancelling the browser flow shows nothing; every other error code goes to the
                 // error handler.
                 if (ex.code != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code) {
                    errorHandler.showError(activity as FragmentActivity, ex, null)
                }
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> LoginFragmentBinding =
        LoginFragmentBinding::inflate

    override fun onViewBound() {
        // Reads the lazy Koin delegate at once with .value so that later callbacks can use a plain
        // field.
        loginViewModel = viewModel<LoginViewModel2>().value
    }

    fun showTermsDialog(onTermsAccepted: () -> Unit) {
        val dialogScreen = Dialog.SimpleMessage(
            header = getString(R.string.login_before_we_begin),
            message = getString(R.string.login_our_numbers_cant_be_used),
            mainChoiceLabel = getString(R.string.login_i_agree),
            alternativeChoiceLabel = getString(R.string.login_read_our_terms),
            onSelectMainChoice = { onTermsAccepted() },
            onSelectAlternativeChoice = { accountCoordinator.openTerms() }
        )

        // Kept so onDestroyView can dismiss it; each call overwrites the reference, so only the
        // latest dialog is dismissed there.
        this.dialogFragment = dialogNavigator.createDialogFragment(childFragmentManager, dialogScreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogFragment?.dismiss()
        disposable?.dispose()
        authService?.dispose()
        authService = null
    }

    override fun onResume() {
        super.onResume()
        // Resets both buttons to idle on every resume, so a button left loading when the browser
        // took over appears normal on return.
        binding?.let { binding ->
            binding.loginButton.visibility = View.VISIBLE
            binding.loginButton.hideLoading()
            binding.signUpButton.visibility = View.VISIBLE
            binding.signUpButton.hideLoading()
        }

        binding?.let { binding ->
            binding.loginButton.setOnClickListener {
                // Authentication starts only from the dialog's main choice; the alternative choice
                // opens the terms without authenticating.
                showTermsDialog {
                    binding.loginButton.showLoading()
                    loginViewModel.authenticateUser(AuthType.LOGIN)
                }
            }
            binding.signUpButton.setOnClickListener {
                showTermsDialog {
                    binding.signUpButton.showLoading()
                    loginViewModel.authenticateUser(AuthType.REGISTER)
                }
            }
        }

        binding?.let { binding ->
            loginViewModel.loadingLiveData.removeObservers(viewLifecycleOwner)
            loginViewModel.errors.removeObservers(viewLifecycleOwner)
            loginViewModel.userStatusLiveData.removeObservers(viewLifecycleOwner)
            loginViewModel.authRequestLiveData.removeObservers(viewLifecycleOwner)
            loginViewModel.loadingLiveData.observe(viewLifecycleOwner, { loading ->
                if (loading) {
                    binding.loginButton.showLoading()
                } else {
                    binding.loginButton.hideLoading()
                }
            })
            loginViewModel.errors.observe(viewLifecycleOwner, { error ->
                if (error != null) {
                    binding.loginButton.hideLoading()
                    errorHandler.showError(activity as FragmentActivity, error, null)
                }
            })
            loginViewModel.userStatusLiveData.observe(viewLifecycleOwner, { status ->
                // A signed-in user goes back through the splash screen, which routes by status.
                status?.let { accountCoordinator.openSplash(requireActivity()) }
            })
            loginViewModel.authRequestLiveData.observe(viewLifecycleOwner, { authRequest ->
                authRequest ?: return@observe
                // Disposes the previous service first, so at most one is held at a time.
                authService?.dispose()
                val intent = AuthorizationService(requireContext(), AuthServer.appAuthConfiguration())
                    .also { authService = it }
                    .getAuthorizationRequestIntent(authRequest)
                // the result comes back in onActivityResult
                startActivityForResult(intent, rc_auth)
            })
        }

        // For an already logged-in user, the status check's result arrives through
        // userStatusLiveData and leads to the splash screen.
        if (loginViewModel.dataService.isLoggedIn()) {
            loginViewModel.checkUserStatusIfLoggedIn()
        }
        infoHandler.handle(activity)
    }

    companion object {
        fun newInstance() = LoginFragment()
    }

}
