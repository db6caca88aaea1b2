/*
 * Pop-up action that closes the current screen and then starts customer selection in
 * SELECT_FOR_CHAT mode.
 */
package app.navigation2

import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.CustomerSelectionRouter
import app.popup.PopUpAction
import androidx.navigation.NavController

class SelectForChatAction(
    val navController: NavController,
    val routingCoordinator: CustomerSelectionRouter,
) : PopUpAction {
    override fun run() {
        // The pop comes first, so selection starts from the screen beneath the current one.
        navController.popBackStack()
        routingCoordinator.customerSelectionCoordinator.startCustomerSelection(
            navController = navController,
            customerSelectionMode = CustomerSelectionMode.SELECT_FOR_CHAT
        )
    }
}
