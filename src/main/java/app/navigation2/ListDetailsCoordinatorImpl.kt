/*
 * Drives the list details screens: it opens them as a dialog or fullscreen, leaves them with
 * result flags in a saved-state handle, shows errors and list messages, and starts child flows
 * that report back to the list details dialog. The two child flows, add customer and rename list,
 * share one order of steps. Each looks up the listDetailsDialog back stack entry, attaches a
 * result observer to that entry's lifecycle, and registers a ChildResultObserverRemover on the
 * calling dialog's view lifecycle before starting the child flow. Customer selection goes through
 * the injected coordinator, while rename goes through a ListNavigator fetched lazily from Koin.
 */
package app.navigation2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatDialogFragment
import app.listdetails.ActionToListMessages
import app.listdetails.ListDetailsViewModel
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.AddCustomerToListResultObserver
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.routing.RenameListResultObserver
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import com.raltafen.chalkboard.utilities.ChildResultObserverRemover
import androidx.navigation.NavController

class ListDetailsCoordinatorImpl(
    private val customerSelectionCoordinator: CustomerSelectionCoordinator
) : CustomerNavigation {

    /**
     * This is not resolved at construction. The first openRenameListDialog call creates a
     * LazyCoordinatorHolder, which fetches ListNavigator from Koin's root scope, and the result is
     * then cached for later calls.
     */
    private val listNameCoordinator = lazy {
        LazyCoordinatorHolder().coordinator.value as ListNavigator
    }


    override fun openContacts(navigationController: NavController) {

        // Sets "list_deleted" on the entry just below the current one before popping, so that
        // entry can read it. If there is no previous entry, the flag is skipped.
        navigationController.previousBackStackEntry?.savedStateHandle?.set("list_deleted", true)

        navigationController.popBackStack(R.id.listDetailsDialog, true)
    }

    override fun openSearch(navigationController: NavController) {
        navigationController.popBackStack()
    }

    override fun openCustomerSelection(
        navigationController: NavController,
        customer: Customer?,
        customerSelectionMode: CustomerSelectionMode
    ) {

        // Only records "removed_a_customer_from_list" in the current entry's saved state, without
        // navigating anywhere.
        navigationController.currentBackStackEntry?.savedStateHandle?.set("removed_a_customer_from_list", true)
    }

    override fun openListDetails(
        navigationController: NavController,
        appCompatDialogFragment: AppCompatDialogFragment,
        list: MessagingList?,
        mode: ListDetailsMode
    ) {
        navigationController.popBackStack()
    }

    override fun showError(
        navigationController: NavController,
        errorDialogViewModel: ErrorDialogViewModel
    ) {

        val args = bundleOf(
            Pair("error_dialog_view_model", errorDialogViewModel))

        navigationController.navigate(
            R.id.error_drawer,
            args,
            null,
            null
        )
    }

    override fun startCustomerSelectionToAddToKnownList(
        navigationController: NavController,
        dialog: Fragment,
        listDetailsViewModel: ListDetailsViewModel
    ) {

        // getBackStackEntry throws IllegalArgumentException if listDetailsDialog is not on the
        // back stack, so this must run while that dialog is still stacked.
        val listDialogEntry = navigationController.getBackStackEntry(R.id.listDetailsDialog)
        val customerSelectionResultObserver = AddCustomerToListResultObserver(
            listDialogEntry, listDetailsViewModel, navigationController
        )
        listDialogEntry.lifecycle.addObserver(customerSelectionResultObserver)

        // Observe the child coordinator's result on the list details back stack entry

        val childObserver = ChildResultObserverRemover(listDialogEntry,
            customerSelectionResultObserver)
        // viewLifecycleOwner throws IllegalStateException if the fragment has no view, so this
        // must be called while the dialog's view exists. Both observers are in place before the
        // selection screen opens.
        dialog.viewLifecycleOwner.lifecycle.addObserver(childObserver)

        //start customer selection
        customerSelectionCoordinator.startCustomerSelection(
            navigationController,
            CustomerSelectionMode.ADD_TO_LIST,
            listDetailsViewModel.messagingList.id
        )
    }

    override fun openListDetails(
        navigationController: NavController,
        list: MessagingList,
        listDetailsMode: ListDetailsMode
    ) {

        // VIEW opens the dialog destination, and every other mode opens the fullscreen one; both
        // receive the same list and mode arguments.
        if (listDetailsMode == ListDetailsMode.VIEW) {

            val navControllerArgs = bundleOf(
                Pair("list", list),
                Pair("list_details_mode", listDetailsMode)
            )

            navigationController.navigate(
                R.id.list_details_dialog,
                navControllerArgs,
                null,
                null
            )

        } else {
            navigationController.navigate(
                R.id.list_details_fullscreen,
                bundleOf(
                    Pair("list", list),
                    Pair("list_details_mode", listDetailsMode)
                ),
                null,
                null
            )
        }
    }

    override fun openRenameListDialog(
        navigationController: NavController,
        dialog: Fragment,
        listDetailsViewModel: ListDetailsViewModel
    ) {
        // Uses the same observer setup and back-stack precondition as
        // startCustomerSelectionToAddToKnownList, but with a RenameListResultObserver.
        val listDialogEntry = navigationController.getBackStackEntry(R.id.listDetailsDialog)
        val renameListResultObserver = RenameListResultObserver(
            listDialogEntry, listDetailsViewModel, navigationController
        )
        listDialogEntry.lifecycle.addObserver(renameListResultObserver)

        // Observe the child coordinator's result on the list details back stack entry

        val childObserver = ChildResultObserverRemover(listDialogEntry,
            renameListResultObserver)
        dialog.viewLifecycleOwner.lifecycle.addObserver(childObserver)

        //Open rename list dialog.
        listNameCoordinator.value.openCreateList(
            navigationController = navigationController,
            mode = CreateNewListMode.RENAME,
            list = listDetailsViewModel.messagingList,
            loneCustomer = null,
            singleCustomerInList = false,
            customerSelectionMode = null
        )
    }

    override fun showListMessages(
        navigationController: NavController,
        list: MessagingList
    ) {
        navigationController.navigate(ActionToListMessages(list))
    }
}
