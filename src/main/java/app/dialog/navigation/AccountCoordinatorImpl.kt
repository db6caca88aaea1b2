/*
 * Turns account actions into navigation. Sign-out, splash and login go to the accounts navigator,
 * terms opens an external page, and the modal dialog actions are delegated to the wrapped modal
 * coordinator.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity
import app.navigation2.ExternalLinks
import app.navigation2.UrlLauncher

class AccountCoordinatorImpl(private val modalCoordinator: ModalCoordinator,
                             private val accountsNavigator: AccountsNavigator): AccountCoordinator,
    ModalCoordinator by modalCoordinator {

    override fun signOut() {
        accountsNavigator.restartToLogin()
    }

    override fun openSplash(activity: FragmentActivity) {
        accountsNavigator.openSplash(activity)
    }

    override fun openTerms() {
        // Unlike the other actions, this needs no activity because the page is opened through
        // UrlLauncher.
        UrlLauncher.openUrl("https://vendor.example/terms/", ExternalLinks)
    }

    override fun openLogin(activity: FragmentActivity) {
        accountsNavigator.openLogin(activity)
    }

}
