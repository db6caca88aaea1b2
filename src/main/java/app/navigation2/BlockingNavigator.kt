package app.navigation2

import androidx.navigation.NavController
import com.raltafen.chalkboard.models.BlockingUnblockingItem

/**
 * Navigator interface for blocking/unblocking-related navigation logic.
 */
interface BlockingNavigator {
    /** Navigate to blocking dialog with unblocking item. */
    fun navigateToBlockingDialog(
        navController: NavController,
        unblockingItem: BlockingUnblockingItem?
    )

    /** Navigate to unblocking dialog with unblocking item. */
    fun navigateToUnblockingDialog(
        navController: NavController,
        unblockingItem: BlockingUnblockingItem?
    )

    /** Set unblocked successfully result. */
    fun notifyUnblockedSuccessfully(
        navController: NavController,
        contact: BlockingUnblockingItem
    )

    /** Set blocked successfully result. */
    fun notifyBlockedSuccessfully(
        navController: NavController,
        contact: BlockingUnblockingItem
    )

    /** Navigate to blocking with validation. */
    fun navigateToBlockingWithValidation(navController: NavController)
}
