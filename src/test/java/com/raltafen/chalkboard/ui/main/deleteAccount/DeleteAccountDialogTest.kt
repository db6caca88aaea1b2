package com.raltafen.chalkboard.ui.main.deleteAccount

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import app.auth2.AuthService
import app.deleteaccount.DeleteAccountViewModel
import backend.BackendServer
import app.navigation2.DeleteAccountCoordinatorImpl
import app.navigation2.PurchaseNavigator
import com.raltafen.chalkboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Deleting the account from its dialog against the backend stand-in: the account is gone and the
 * app's graph moves on to the account-deleted notice.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountDialogTest {

    @get:Rule
    val backend = BackendSession()

    @Test
    fun deletedAccountGoesToTheDeletedNotice() {
        loadKoinModules(module {
            single<AuthService> { backend.authService }
            viewModel { DeleteAccountViewModel(get()) }
            single<PurchaseNavigator> { DeleteAccountCoordinatorImpl(get()) }
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Chalkboard)
        val activity = controller.setup().get()
        val navController = appGraph(activity, R.id.delete_account)
        assertEquals(R.id.deleteAccountDialog, navController.currentDestination?.id)

        val dialog = DeleteAccountDialog()
        dialog.showNow(activity.supportFragmentManager, null)
        Navigation.setViewNavController(dialog.requireDialog().window!!.decorView, navController)
        dialog.binding!!.btnDeleteAccount.performClick()

        val end = System.currentTimeMillis() + 10_000
        while (navController.currentDestination?.id == R.id.deleteAccountDialog && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(R.id.accountDeletedDialog, navController.currentDestination?.id)
        assertNull(BackendServer.store.userByEmail("owner@example.com"))
    }
}
