package com.raltafen.chalkboard.ui.main.phoneNumber

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.navigation2.PhoneNumbersNavigator
import com.raltafen.chalkboard.R
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/** Jobs 76 and 78: the workspace's numbers, and the porting request, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumbersJobTest {

    @get:Rule
    val standIn = SignInStandIn()

    private lateinit var main: com.raltafen.chalkboard.ui.main.MainActivity

    private fun openNumbers(): View {
        main = standIn.startMain()
        // Settings' "Numbers" row goes through the app's numbers navigator.
        GlobalContext.get().get<PhoneNumbersNavigator>().navigateToPhoneNumbers(main.navController)
        return main.window.decorView
    }

    @Test
    fun theListShowsTheOwnersNumber() {
        val number = standIn.setUpOwner("ann@example.com")
        number["name"] = "Shop"
        val screen = openNumbers()
        standIn.waitFor { texts(screen).takeIf { "Shop" in it && number["identityDisplay"] in it } }
    }

    @Test
    fun portingAnExistingNumberOpensTheRequestForm() {
        standIn.setUpOwner("ann@example.com")
        val screen = openNumbers()
        standIn.waitFor { screen.findViewById<View>(R.id.portExistingNumberRow) }.performClick()
        // The start's own hand-overs (splash to main) come first in the started-activities record.
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val opened = generateSequence { shadow.nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://forms.example/to/FORM_ID", opened.dataString)
    }

    /** Job 77's first steps: the paid owner may add a number, so the add row opens the stand-in's web-portal picker. */
    @Test
    fun addingANumberOpensTheWebPortalPicker() {
        System.setProperty("chalkboard.portal.url", BackendServer.baseUrl)
        try {
            standIn.setUpOwner("ann@example.com")
            val screen = openNumbers()
            // The row acts once the eligibility check has come back (before that it only shows the progress bar).
            standIn.waitFor {
                screen.findViewById<View>(R.id.addNewPhoneNumberRow)?.performClick()
                main.navController.currentBackStackEntry?.takeIf { it.destination.parent?.id == R.id.web_view }
            }.also { entry ->
                val url = entry.arguments?.getString("url").orEmpty()
                assertTrue(url, url.startsWith(BackendServer.baseUrl + "/utilities/phone-number/select/suggested?countryCode="))
            }
        } finally {
            System.clearProperty("chalkboard.portal.url")
        }
    }
}
