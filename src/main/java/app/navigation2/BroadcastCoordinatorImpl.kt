/*
 * Routes the user into composing a broadcast to a messaging list. The route depends on whether a
 * list was supplied and on the intro flag in the preference store, which is set the first time the
 * intro screen is shown. With no list, it opens list selection through the list selection
 * coordinator. It then hooks an observer onto a dialog's back stack entry so the selection result
 * reaches that dialog. That hook is removed once the calling fragment is destroyed. List details
 * are delegated to the customer navigation coordinator.
 */
package app.navigation2

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.chat.ActionSendChatToListComposeFragmentToSendToListConfirmationDialog
import app.phonebook.ActionPhonebookToNoCustomersInListDialog
import app.preferences.PreferenceStore
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.routing.ListSelectionMode
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListConfirmationDialogDirections

/** Implementation of BroadcastNavigator. */
class BroadcastCoordinatorImpl(
    private val settings: PreferenceStore,
    private val listSelectionCoordinator: ListSelectionCoordinator,
    private val listDetailsCoordinator: CustomerNavigation,
) : BroadcastNavigator {

    override fun navigateToSendToListConfirmation(
        navController: NavController,
        totalMessageCount: Int
    ) {
        // The generated direction carries the count as a typed argument of the confirmation
        // fragment.
        val direction = SendToListConfirmationDialogDirections
            .actionSendToListConfirmationDialogToSendToListConfirmationFragment(totalMessageCount)
        navController.navigate(direction)
    }

    override fun navigateToBroadcastComposer(
        navController: NavController,
        fragment: LifecycleOwner,
        customerList: MessagingList?
    ) {
        // Pops the current destination before either branch, so list selection or the composer
        // replaces the screen that made this call.
        navController.navigateUp()
        if (customerList == null) {
            // With no list, the user picks one first, and the result is routed to the
            // selectListDialog entry; that entry must still be on the back stack after the pop
            // above.
            selectListAndComposeMessage(
                navController = navController,
                dialogResId = R.id.selectListDialog,
                fragment = fragment
            )
        } else {
            navController.navigate(
                resId = R.id.broadcast_composer,
                args = bundleOf(Pair(first = "list", second = customerList)),
                navOptions = null,
                navigatorExtras = null
            )
        }
    }

    override fun navigateToBroadcast(
        navController: NavController,
        fragment: LifecycleOwner,
        customerList: MessagingList?
    ) {
        // Example: on the first call the flag is false, so the intro destination opens even when a
        // list is given; on later calls a list goes straight to the composer and a null list goes
        // through selection.
        if (settings.listsIntroSplashSeen) {
            if (customerList == null) {
                selectListAndComposeMessage(
                    navController,
                    R.id.selectCustomerDialog,
                    fragment
                )
            } else {
                navController.navigate(
                    resId = R.id.broadcast_composer,
                    args = bundleOf(
                        Pair(first = "list", second = customerList)
                    ),
                    navOptions = null,
                    navigatorExtras = null
                )
            }
        } else {
            // The list, possibly null, is passed on to the intro destination so it is not lost
            // when the intro is shown.
            navController.navigate(
                resId = R.id.broadcast,
                args = bundleOf(
                    Pair(first = "list", second = customerList)
                ),
                navOptions = null,
                navigatorExtras = null
            )

            // Set only after navigate returns, so if navigate throws, the flag stays unset and the
            // intro is offered again next time.
            settings.markListsIntroSplashSeen()
        }
    }

    override fun navigateBack(navController: NavController) {
        navController.navigateUp()
    }

    override fun navigateBackTwice(navController: NavController) {
        // Pops two destinations in turn by calling navigateUp twice.
        navController.navigateUp()
        navController.navigateUp()
    }

    override fun navigateToListDetails(
        navController: NavController,
        list: MessagingList
    ) {
        // Always opens the details in VIEW mode, whatever mode the caller was in.
        listDetailsCoordinator.openListDetails(
            navController = navController,
            list = list,
            mode = ListDetailsMode.VIEW
        )
    }

    override fun navigateToListReview(navController: NavController, list: MessagingList) {
        navController.navigate(
            ActionPhonebookToNoCustomersInListDialog(
                list
            )
        )
    }

    override fun navigateToListMessage(navController: NavController, list: MessagingList, messageArgs: String?) {
        // A null messageArgs is passed into the direction unchanged.
        navController.navigate(
            ActionSendChatToListComposeFragmentToSendToListConfirmationDialog(
                list,
                messageArgs
            )
        )
    }

    private fun selectListAndComposeMessage(
        navController: NavController,
        @IdRes dialogResId: Int,
        fragment: LifecycleOwner
    ) {
        // Selection is opened first; the dialog's entry is looked up afterwards, and
        // getBackStackEntry throws IllegalArgumentException if no entry with dialogResId is on the
        // back stack at that point.
        listSelectionCoordinator.navigateToListSelection(
            navController = navController,
            mode = ListSelectionMode.SELECT
        )

        // Listen for result from the list selection screen and pass it back to the dialog
        val dialogBackStackEntry = navController.getBackStackEntry(dialogResId)
        val listSelectionCallback =
            ListSelectionResultObserver(
                dialogBackStackEntry = dialogBackStackEntry,
                navController = navController
            )
        // Bound to the dialog entry's lifecycle, so the observer gets events for as long as that
        // entry lives.
        dialogBackStackEntry.lifecycle.addObserver(listSelectionCallback)

        // Without this cleanup the callback would stay registered on the dialog entry, still
        // holding the NavController, after the calling fragment is gone.
        fragment.lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    // The current state is checked instead of the event, so cleanup runs as soon
                    // as the fragment reaches DESTROYED; both observers are removed, and this
                    // observer unregisters itself.
                    if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        dialogBackStackEntry.lifecycle.removeObserver(listSelectionCallback)
                        source.lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }
}
