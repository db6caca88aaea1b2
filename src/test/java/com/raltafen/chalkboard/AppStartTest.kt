package com.raltafen.chalkboard

import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.WebViewFragment
import com.raltafen.chalkboard.ui.login.LoginActivity
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import testsupport.texts

/** Job 1: the app starts from the manifest's launcher, and the splash screen routes by the user's status. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    @Test
    fun signedOutStartOpensLogin() {
        standIn.open(LoginActivity::class.java, standIn.startFromLauncher())
    }

    @Test
    fun newAccountStartsOnboardingAtTheNumberPick() {
        standIn.signIn("new@example.com")
        val next = standIn.startFromLauncher()
        assertEquals(OnboardingCoordinator.Step.PAYWALL, next.getSerializableExtra("EXTRA_START_POINT"))
        val onboarding = standIn.open(OnboardingActivity::class.java, next)
        val host = onboarding.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        standIn.waitFor { host.childFragmentManager.fragments.lastOrNull() as? WebViewFragment }
    }

    @Test
    fun setUpOwnerStartsOnTheMainScreen() {
        val number = standIn.setUpOwner("ann@example.com")
        BackendServer.store.receiveMessage(number["id"] as String, "+447700900555", "Hello?")
        val main = standIn.open(MainActivity::class.java, standIn.startFromLauncher())
        // The main screen opens on the conversations, loaded from the server.
        standIn.waitFor { texts(main.window.decorView).takeIf { "Hello?" in it } }
    }
}
