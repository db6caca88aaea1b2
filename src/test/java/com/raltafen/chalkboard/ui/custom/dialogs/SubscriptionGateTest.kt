package com.raltafen.chalkboard.ui.custom.dialogs

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.auth2.AuthService
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.login.LoginActivity
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn

/**
 * From the app's start: an owner whose subscription has lapsed (past due: the app still starts on the main
 * screen) asks to add a number; the server refuses (SUBSCRIPTION_NOT_ACTIVE) and the subscription gate opens, with
 * contact-us and log-out.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionGateTest {

    @get:Rule
    val standIn = SignInStandIn()

    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    @Test
    fun aLapsedSubscriptionOpensTheGateWhichContactsSupportAndLogsOut() {
        standIn.setUpOwner("ann@example.com")
        BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)["_status"] = "PAST_DUE"
        val main = standIn.startMain()
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        standIn.waitFor { main.shown() as? SettingsFragment }!!.contentBinding!!.numbersRow.performClick()
        // "Add a number" acts once the server's eligibility answer is in (SUBSCRIPTION_NOT_ACTIVE): the gate opens.
        // The list is laid out first: leaving it before would leave its header's layout listener behind.
        standIn.waitFor { (main.shown() as? PhoneNumbersFragment)?.takeIf { it.contentBinding!!.phoneNumbersRecyclerView.childCount > 0 && it.phoneNumbersViewModel.provisionStatusFlow.value != null } }
        main.findViewById<View>(R.id.addNewPhoneNumberRow).performClick()
        val gate = standIn.waitFor { main.shown() as? SubEndedAccSuspendedDialog }
        val binding = gate.binding!!
        assertEquals(main.getString(R.string.subscription_ended_title), binding.txtHeader.text.toString())

        binding.btnContactUS.performClick()
        val support = standIn.waitFor { generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals("https://support.example/contact", support.dataString)

        binding.btnLogout.performClick()
        standIn.waitFor { generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name } }
        assertFalse(GlobalContext.get().get<AuthService>().isLoggedIn())
    }
}
