package com.raltafen.chalkboard

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.analytics.NoOpErrorLogger
import app.auth.AuthStateStore
import app.auth.EncryptedAuthStateStore
import backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.custom.WebViewFragment
import com.raltafen.chalkboard.ui.login.LoginActivity
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.onboarding.OnboardingActivity
import android.net.Uri
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.apollographql.apollo.exception.ApolloNetworkException
import testsupport.SignInStandIn
import testsupport.texts

/** The app starts from the manifest's launcher, and the splash screen routes by the user's status. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * JUnit finds the rule through this property's getter. Every test goes through it to sign in,
     * launch, open activities and poll.
     */
    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun signedOutStartOpensLogin() {
        // With nobody signed in, the routed intent is handed to open together with LoginActivity,
        // the class it is expected to start.
        standIn.open(LoginActivity::class.java, standIn.startFromLauncher())
    }

    @Test
    fun newAccountStartsOnboardingAtTheNumberPick() {
        // The user is only signed in, not set up as an owner, so the status the splash loads sends
        // it to onboarding rather than Main.
        standIn.signIn("new@example.com")
        val next = standIn.startFromLauncher()
        // The splash names the onboarding step to start at in the EXTRA_START_POINT extra; for
        // this account that step is PAYWALL.
        assertEquals(OnboardingCoordinator.Step.PAYWALL, next.getSerializableExtra("EXTRA_START_POINT"))
        val onboarding = standIn.open(OnboardingActivity::class.java, next)
        // OnboardingActivity hosts its graph in R.id.container. The graph's first screen shows up
        // as the host's last child fragment.
        val host = onboarding.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        standIn.waitFor { host.childFragmentManager.fragments.lastOrNull() as? WebViewFragment }
    }

    @Test
    fun setUpOwnerStartsOnTheMainScreen() {
        // The map that setUpOwner returns carries the number's "id", which keys the message stored
        // next.
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.open(MainActivity::class.java, standIn.startFromLauncher())
        // The main screen opens on the conversations, loaded from the server.
        standIn.waitFor { texts(main.window.decorView).takeIf { "Hello?" in it } }
    }

    @Test
    fun frozenOwnerAccountGoesStraightToTheMainScreen() {
        // Unpaid and unnamed, this owner would start on the number pick; the business being frozen, the splash opens Main.
        val user = standIn.signIn("fay@example.com")
        // biz(user) gives the business's mutable server record, so this status is what the start's
        // status query returns.
        BackendServer.store.biz(user)["accountStatus"] = "FROZEN"
        // Only the routed intent's target class is checked; Main is not opened.
        assertEquals(MainActivity::class.java.name, standIn.startFromLauncher().component?.className)
    }

    @Test
    fun aLapsedAccessTokenIsRefreshedAtTheStart() {
        val number = standIn.setUpOwner("gus@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        // The stored session's access token has lapsed here and on the server; its refresh token still holds.
        val auth = GlobalContext.get().get<AuthStateStore>()
        // The live session held by the Koin-bound store; its access token is kept to show later
        // that the start replaced it.
        val state = auth.getState()
        val lapsed = state.accessToken
        // With a lifetime of 0, tokensFor issues an access token that has already lapsed on the
        // server. Restoring 3600 afterwards lets the tokens that the start's refresh obtains stay
        // valid.
        BackendServer.tokenLifetime = 0
        val tokens = BackendServer.tokensFor(BackendServer.store.users.single())
        BackendServer.tokenLifetime = 3600
        // As the login screen stores it: the authorization response, then the tokens (the access token lapsed).
        val authorization = AuthorizationRequest.Builder(state.authorizationServiceConfiguration!!, "app", ResponseTypeValues.CODE,
            Uri.parse("com.example.app:/auth/app")).build()
        // The session is rebuilt as login would store it. setAccessTokenExpiresIn(0L) puts the
        // expiry at the moment of building, so AppAuth treats the access token as needing a
        // refresh while the original refresh token still works.
        val stored = AuthState(AuthorizationResponse.Builder(authorization).setAuthorizationCode("code").build(), null)
        stored.update(TokenResponse.Builder(state.lastTokenResponse!!.request).setTokenType("Bearer")
            .setAccessToken(tokens["access_token"] as String).setRefreshToken(state.refreshToken).setAccessTokenExpiresIn(0L).build(), null)
        // Replaces the stored session before the launch, so the splash reads the lapsed one.
        auth.setState(stored)
        val main = standIn.open(MainActivity::class.java, standIn.startFromLauncher())
        standIn.waitFor { texts(main.window.decorView).takeIf { "Hello?" in it } }
        // The next start finds the refreshed session in the app's preferences.
        val next = EncryptedAuthStateStore(ApplicationProvider.getApplicationContext(), NoOpErrorLogger()).getState()
        assertNotEquals(lapsed, next.accessToken)
        // The new token must differ from both the original token and the planted lapsed one.
        assertNotEquals(tokens["access_token"], next.accessToken)
    }

    @Test
    fun offlineStartOffersRestartAndContactUsAfterTheTimeout() {
        val email = "hal@example.com"
        standIn.signIn(email)
        // Cleared so the later any{} only sees errors recorded by this start.
        FirebaseCrashlytics.getInstance().records.clear()
        // With the server stopped, every request of the start fails.
        BackendServer.stop()
        val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The shadow network reports internet capability; this is what makes the splash offer
        // "restart" beside "contact us".
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The splash is built directly rather than through the rule, so the test keeps its
        // controller and can read its binding while it stays on screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val binding = splash.get().binding!!
        // After 10 s without an answer: the message, "restart" (the device is online) and "contact us".
        standIn.waitFor { binding.btnContactUS.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, binding.btnRestartChalkboard.visibility)
        assertEquals(View.VISIBLE, binding.txtBody.visibility)
        // The failed status request must have been reported to Crashlytics as an Apollo network
        // error.
        assertTrue(FirebaseCrashlytics.getInstance().records.any { it is ApolloNetworkException })
        binding.btnContactUS.performClick()
        assertEquals("https://support.example/contact", shadowOf(splash.get()).nextStartedActivity.dataString)

        // The controller built here is taken through pause, stop and destroy before the test ends.
        splash.pause().stop().destroy()
    }

    @Test
    fun theStartIdentifiesTheUserToAnalytics() {
        standIn.setUpOwner("ivy@example.com")
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        // Clears any user id left in the Analytics instance, so the wait below only ends once this
        // start sets one.
        analytics.setUserId(null)
        standIn.startMain()
        // The app's own ErrorLogger (FirebaseAnalyticsLogger, bound by Koin) names the user once the status has loaded.
        assertEquals(BackendServer.store.users.single()["id"], standIn.waitFor { analytics.userId })
    }
}
