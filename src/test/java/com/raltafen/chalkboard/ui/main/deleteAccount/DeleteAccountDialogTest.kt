package com.raltafen.chalkboard.ui.main.deleteAccount

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import app.navigation2.DeleteAccountCoordinatorImpl
import app.navigation2.PurchaseNavigator
import backend.BackendServer
import com.raltafen.chalkboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Deleting the account from its dialog, signed in against the backend stand-in: the account is gone
 * and the app's graph moves on to the account-deleted notice.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountDialogTest {

    @get:Rule
    val backend = SignInStandIn()

    @Test
    fun deletedAccountGoesToTheDeletedNotice() {
        backend.signIn("owner@example.com")
        // AppModulePending.kt's binding, until AppModule.kt holds it again.
        loadKoinModules(module { single<PurchaseNavigator> { DeleteAccountCoordinatorImpl(get()) } })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Chalkboard)
        val activity = controller.setup().get()
        val navController = appGraph(activity, R.id.delete_account)
        assertEquals(R.id.deleteAccountDialog, navController.currentDestination?.id)

        val dialog = DeleteAccountDialog()
        dialog.showNow(activity.supportFragmentManager, null)
        Navigation.setViewNavController(dialog.requireDialog().window!!.decorView, navController)
        dialog.binding!!.btnDeleteAccount.performClick()

        backend.waitFor { navController.currentDestination?.id?.takeIf { it != R.id.deleteAccountDialog } }
        assertEquals(R.id.accountDeletedDialog, navController.currentDestination?.id)
        assertNull(BackendServer.store.userByEmail("owner@example.com"))
    }
}
