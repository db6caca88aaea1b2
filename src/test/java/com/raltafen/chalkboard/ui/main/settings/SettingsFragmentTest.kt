package com.raltafen.chalkboard.ui.main.settings

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.navigation2.DeleteAccountCoordinatorImpl
import app.navigation2.PurchaseNavigator
import app.ui.nav.SettingsViewModel
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.UserRole
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendSession
import testsupport.appGraph

/**
 * The settings home against the backend stand-in: opened as the settings destination, it reloads
 * the workspace and shows the owner's rows, the subscription's status and the numbers count.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @get:Rule
    val backend = BackendSession()

    @Test
    fun ownerOfAPaidWorkspaceSeesItsRows() {
        BackendServer.store.setPaid(backend.user)
        BackendServer.store.resolve(backend.user, BackendServer.store.newSession(backend.user), true, "purchaseNumber",
            mapOf("input" to mapOf("phoneNumberE164" to "+447700900100")))
        loadKoinModules(module {
            viewModel { SettingsViewModel(backend.authService, get()) }
            single<PurchaseNavigator> { DeleteAccountCoordinatorImpl(get()) }
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Chalkboard)
        val activity = controller.setup().get()
        val args = bundleOf("userRole" to UserRole.OWNER, "userSubscriptionEntitlementStatus" to SubscriptionEntitlementStatus.INACTIVE)
        val navController = appGraph(activity, R.id.settingsFragment, args)
        val content = activity.findViewById<View>(android.R.id.content)
        Navigation.setViewNavController(content, navController)
        val fragment = SettingsFragment().apply { arguments = args }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rows = fragment.contentBinding!!

        val end = System.currentTimeMillis() + 10_000
        while (rows.numbersCount.text.toString() != "1 phone number" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("1 phone number", rows.numbersCount.text.toString())
        assertEquals("Active", rows.txtBillingStatus!!.text.toString())
        assertEquals(View.VISIBLE, rows.manageSubscriptionRow.visibility)
        assertEquals(View.GONE, rows.billingRow.visibility)
        assertEquals(View.VISIBLE, rows.deleteAccountRow.visibility)
    }
}
