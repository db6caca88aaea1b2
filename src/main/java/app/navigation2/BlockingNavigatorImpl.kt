/*
 * Opens the blocking and unblocking dialogs with the chosen item, and opens the validation dialog
 * through a navigation action. It reports a finished block or unblock by storing the contact in
 * the current back stack entry's saved state. Both dialogs read the item under the shared
 * "blockingUnblockingItem" key. A screen that wants the outcome must observe that same entry's
 * saved state under "blocked_successfully" or "unblocked_successfully".
 */
package app.navigation2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BlockingUnblockingItem

/**
 * Implementation of BlockingNavigator.
 */
class BlockingNavigatorImpl : BlockingNavigator {
    override fun navigateToBlockingDialog(
        navController: NavController,
        unblockingItem: BlockingUnblockingItem?
    ) {
        // A null item is still put in the bundle under the key, so the dialog finds the key
        // holding no value rather than no key at all.
        navController.navigate(
            resId = R.id.number_blocking,
            args =
                bundleOf(
                    Pair(
                        first = "blockingUnblockingItem",
                        second = unblockingItem
                    )
                ),
            navOptions = null,
            navigatorExtras = null
        )
    }

    override fun navigateToUnblockingDialog(
        navController: NavController,
        unblockingItem: BlockingUnblockingItem?
    ) {
        // Uses the same argument key as the blocking dialog, so both dialogs read the item the
        // same way.
        navController.navigate(
            resId = R.id.number_unblocking,
            args =
                bundleOf(
                    Pair(
                        first = "blockingUnblockingItem",
                        second = unblockingItem
                    )
                ),
            navOptions = null,
            navigatorExtras = null
        )
    }

    override fun notifyUnblockedSuccessfully(
        navController: NavController,
        contact: BlockingUnblockingItem
    ) {
        val currentBackStackEntry = navController.currentBackStackEntry
        // When there is no current entry, as with an empty back stack, the result is dropped
        // without any error.
        if (currentBackStackEntry != null) {
            val savedStateHandle = currentBackStackEntry?.savedStateHandle
            // The contact goes onto the entry that is on top right now, so only code observing
            // that entry's saved state handle under this exact key receives it.
            if (savedStateHandle != null) savedStateHandle?.set(
                "unblocked_successfully",
                contact
            )
        }
    }

    override fun notifyBlockedSuccessfully(
        navController: NavController,
        contact: BlockingUnblockingItem
    ) {
        val currentBackStackEntry = navController.currentBackStackEntry
        if (currentBackStackEntry != null) {
            val savedStateHandle = currentBackStackEntry?.savedStateHandle
            // Same as the unblocked case, but under its own key, so an observer can tell a block
            // from an unblock.
            if (savedStateHandle != null) savedStateHandle?.set("blocked_successfully", contact)
        }
    }

    override fun navigateToBlockingWithValidation(navController: NavController) {
        // This is an action id rather than a destination id, so the current destination must
        // define the action; otherwise NavController.navigate throws IllegalArgumentException.
        navController.navigate(
            resId = R.id.action_blockListFragment_to_blockingWithValidationDialog,
            args = Bundle(),
            navOptions = null,
            navigatorExtras = null
        )
    }
}
