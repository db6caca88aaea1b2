package com.raltafen.chalkboard

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.login.LoginActivity
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import permissions.PermissionConstants
import testsupport.SignInStandIn

/** Job 1: the app starts from the manifest's launcher, and the splash screen routes by the user's status. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the launcher activity and returns the intent of the activity it hands over to. */
    private fun startFromLauncher(): Intent {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        assertEquals(SplashActivity::class.java.name, launcher)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        return standIn.waitFor { shadowOf(splash).peekNextStartedActivity() }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        return activity
    }

    @Test
    fun signedOutStartOpensLogin() {
        open(LoginActivity::class.java, startFromLauncher())
    }

    @Test
    fun newAccountStartsOnboardingAtTheNumberPick() {
        standIn.signIn("new@example.com")
        val next = startFromLauncher()
        assertEquals(OnboardingCoordinator.Step.SECOND_NUMBER_SELECTION, next.getSerializableExtra("EXTRA_START_POINT"))
        open(OnboardingActivity::class.java, next)
    }

    @Test
    fun setUpOwnerStartsOnTheMainScreen() {
        val user = standIn.signIn("ann@example.com")
        val store = BackendServer.store
        store.setPaid(user)
        @Suppress("UNCHECKED_CAST")
        val bought = store.resolve(user, store.newSession(user), true, "purchaseNumber", mapOf("input" to mapOf("phoneNumberE164" to "+447700900100"))) as Obj
        @Suppress("UNCHECKED_CAST")
        store.receiveMessage(((bought["result"] as Obj)["phoneNumber"] as Obj)["id"] as String, "+447700900555", "Hello?")
        user["fullName"] = "Ann Lee"
        user["informalName"] = "Ann"
        user["shouldProvisionNumberOnNextLogin"] = false
        store.biz(user)["name"] = "Ann's Garden"
        shadowOf(app).grantPermissions(*PermissionConstants.PERMISSIONS)
        val main = open(MainActivity::class.java, startFromLauncher())
        // The main screen opens on the conversations, loaded from the server.
        standIn.waitFor { texts(main.window.decorView).takeIf { "Hello?" in it } }
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
