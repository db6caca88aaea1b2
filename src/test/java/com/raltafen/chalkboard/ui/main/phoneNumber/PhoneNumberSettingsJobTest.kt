package com.raltafen.chalkboard.ui.main.phoneNumber

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.PhoneNumbersNavigator
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import testsupport.texts

/** Job 79: a number's settings hub, from the app's start (Settings -> Numbers -> the number's row). */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberSettingsJobTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun openHub(main: MainActivity) {
        GlobalContext.get().get<PhoneNumbersNavigator>().navigateToPhoneNumbers(main.navController)
        standIn.waitFor { main.findViewById<RecyclerView>(R.id.phoneNumbersRecyclerView)?.getChildAt(0) }.performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.phoneNumberSettingsFragment } }
    }

    @Test
    fun theHubShowsTheNumbersStatusLinesAndUsersAndLinksToItsNameAndIcon() {
        val number = standIn.setUpOwner("ann@example.com")
        number["name"] = "Shop"
        val main = standIn.startMain()
        openHub(main)
        val screen = main.window.decorView
        // The server's number: voicemail on for missed calls, auto-reply and working hours off, the owner as its one user.
        standIn.waitFor {
            texts(screen).takeIf { "Shop" in it && number["identityDisplay"] in it && "On missed calls" in it && it.count { t -> t == "Off" } == 2 && "Ann Lee (you)" in it }
        }
        screen.findViewById<View>(R.id.nameAndIconRow)!!.performClick()
        standIn.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.phoneNumberDetailsFragment } }
    }
}
