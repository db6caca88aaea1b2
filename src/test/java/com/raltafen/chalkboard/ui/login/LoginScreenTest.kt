package com.raltafen.chalkboard.ui.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.onboarding.OnboardingActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * From the app's start: the signed-out start shows the login screen; its "Log in" and "Sign up"
 * buttons, after the terms, send the user through AppAuth to the sign-in stand-in (the browser's part is one
 * request to its authorization endpoint), the code is exchanged and the app starts again at the splash screen,
 * which routes the signed-in user on.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @get:Rule
    val standIn = SignInStandIn()

    @Before
    fun installBrowser() {
        // The device's browser: AppAuth opens the sign-in page in it.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
    }

    @Test
    fun logInFromTheLoginScreen() {
        val user = BackendServer.store.createAccount("ann@example.com")
        BackendServer.store.setPaid(user)
        val next = signInThroughTheScreen(R.string.login_i_agree, { it.loginButton }, "login")
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        // The next start goes on with the account that signed in: it has no name yet. (The splash finishes as it routes
        // on, which may come before its start returns: it is started without open's not-finishing check.)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        val onboarding = standIn.waitFor { shadowOf(splash).peekNextStartedActivity() }
        assertEquals(OnboardingCoordinator.Step.USER_NAME_CAPTURING, onboarding.getSerializableExtra(OnboardingActivity.EXTRA_START_POINT))
    }

    @Test
    fun signUpFromTheLoginScreenMakesANewAccount() {
        val next = signInThroughTheScreen(R.string.login_i_agree, { it.signUpButton }, "register")
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertEquals(1, BackendServer.store.users.size)
    }

    private fun signInThroughTheScreen(agree: Int, button: (app.ui.binding2.LoginFragmentBinding) -> View, interaction: String): Intent {
        val login = standIn.open(LoginActivity::class.java, standIn.startFromLauncher())
        val fragment = login.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        button(fragment.binding!!).performClick()
        // "Before we begin": the terms must be accepted first.
        val terms = standIn.waitFor { fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() }
        click(dialogView(terms), login.getString(agree))
        // AppAuth's activity, started for its result (the splash screen's start of this screen comes first).
        val started = standIn.waitFor { generateSequence { shadowOf(login).nextStartedActivityForResult }.firstOrNull { it.requestCode != -1 } }
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        assertEquals(interaction, request.additionalParameters["cb_interaction"])
        // The browser's part: the stand-in signs the user in at once and redirects back with a code.
        val browser = URL(request.toUri().toString()).openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(browser.getHeaderField("Location"))).build()
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, response.toIntent())
        // Signed in, the login screen hands over to the splash screen (the activities started before it are passed over).
        return standIn.waitFor { generateSequence { shadowOf(login).nextStartedActivity }.firstOrNull { it.component?.className == SplashActivity::class.java.name } }
    }

    private fun dialogView(dialog: DialogFragment): View = dialog.view ?: dialog.requireDialog().window!!.decorView

    private fun click(root: View, text: String) {
        val view = find(root) { it is TextView && it.text.toString() == text }
        assertNotNull("no \"$text\" on screen", view)
        var target: View = view!!
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
