package com.raltafen.chalkboard.ui.main.settings

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.navigation2.DeleteAccountCoordinatorImpl
import app.navigation2.PurchaseNavigator
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.UserRole
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import testsupport.appGraph

/**
 * The settings home, signed in against the backend stand-in (test-set paid, one number): opened as
 * the settings destination, it reloads the workspace and shows the owner's rows, the subscription's
 * status and the numbers count.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @get:Rule
    val backend = SignInStandIn()

    @Test
    fun ownerOfAPaidWorkspaceSeesItsRows() {
        val user = backend.signIn("owner@example.com")
        BackendServer.store.setPaid(user)
        BackendServer.store.resolve(user, BackendServer.store.newSession(user), true, "purchaseNumber",
            mapOf("input" to mapOf("phoneNumberE164" to "+447700900100")))
        // AppModulePending.kt's binding, until AppModule.kt holds it again.
        loadKoinModules(module { single<PurchaseNavigator> { DeleteAccountCoordinatorImpl(get()) } })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Chalkboard)
        val activity = controller.setup().get()
        val args = bundleOf("userRole" to UserRole.OWNER, "userSubscriptionEntitlementStatus" to SubscriptionEntitlementStatus.INACTIVE)
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), appGraph(activity, R.id.settingsFragment, args))
        val fragment = SettingsFragment().apply { arguments = args }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rows = fragment.contentBinding!!

        assertEquals("1 phone number", backend.waitFor { rows.numbersCount.text.toString().takeIf { it == "1 phone number" } })
        assertEquals("Active", rows.txtBillingStatus!!.text.toString())
        assertEquals(View.VISIBLE, rows.manageSubscriptionRow.visibility)
        assertEquals(View.GONE, rows.billingRow.visibility)
        assertEquals(View.VISIBLE, rows.deleteAccountRow.visibility)
    }
}
