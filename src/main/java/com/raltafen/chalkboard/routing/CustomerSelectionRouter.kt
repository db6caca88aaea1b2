/*
 * Starts and ends a customer-selection session. When consent is already checked, opening goes
 * straight to the selection coordinator in SELECT_FOR_CHAT mode. Otherwise it records consent as
 * checked and shows a learn-more pop-up carrying the select-for-chat and privacy-policy actions.
 * Closing hands off to the phonebook navigator.
 */
package com.raltafen.chalkboard.routing

import chats.LearnMorePopUpDirections
import androidx.navigation.NavController
import app.navigation2.CustomerSelectionCoordinator
import app.navigation2.OpenPrivacyPolicyAction
import app.navigation2.PhonebookNavigator
import app.navigation2.SelectForChatAction
import app.navigation2.SessionNavigator
import app.navigation2.SettingsNavigator
import app.popup.LearnMorePopUp
import app.preferences.PreferenceStore

class CustomerSelectionRouter(
    private val settings: PreferenceStore,
    val customerSelectionCoordinator: CustomerSelectionCoordinator
) : SessionNavigator {

    // Never read
    private val dialogCoordinator: SettingsNavigator by lazy { DialogCoordinatorLocator().dialogCoordinator }

    /**
     * This is resolved through CoordinatorLocator on first use, so Koin is only queried when
     * closeSession first runs.
     */
    private val coordinator: PhonebookNavigator by lazy { CoordinatorLocator().coordinator }

    override fun openSession(navController: NavController) {
        if (settings.customerConsentChecked) {
            customerSelectionCoordinator.start(navController, CustomerSelectionMode.SELECT_FOR_CHAT)
        } else {
            // The flag is written before the pop-up is shown, whichever pop-up action is picked
            // later.
            settings.markCustomerConsentChecked()

            // The select action is given this router and the NavController.
            val popUp = LearnMorePopUp(
                SelectForChatAction(navController, this@CustomerSelectionRouter),
                OpenPrivacyPolicyAction()
            )

            navController.navigate(LearnMorePopUpDirections(popUp))
        }
    }

    override fun closeSession(navController: NavController) {
        // Closing a session always returns to the phonebook at its second tab (Bottom).
        coordinator.navigateToPhonebook(navController, PhonebookStaringPosition.Bottom)
    }
}
