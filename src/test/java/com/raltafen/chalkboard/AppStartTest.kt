package com.raltafen.chalkboard

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.login.LoginActivity
import keystore.HostKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 1: the app starts from the manifest's launcher; signed out, the splash screen hands over to the login screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun signedOutStartOpensLogin() {
        HostKeyStoreProvider.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        assertEquals(SplashActivity::class.java.name, launcher)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(false, login.isFinishing)
    }
}
