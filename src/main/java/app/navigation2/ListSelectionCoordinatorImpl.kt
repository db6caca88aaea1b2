/*
 * Drives list-selection navigation on a NavController. The list selection destination opens with a
 * mode and optional customer details, and a picked list, or null, goes back to the previous back
 * stack entry under "selected_list". openListNameScreen attaches a NewListResultObserver to the
 * selectListDialog entry and a ChildResultObserverRemover to the caller's lifecycle before handing
 * list creation to the ListNavigator. The session navigator is fetched lazily from Koin and used
 * only by navigateToLists.
 */
package app.navigation2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.LifecycleOwner
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.NewListResultObserver
import com.raltafen.chalkboard.routing.ListSelectionMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import com.raltafen.chalkboard.utilities.ChildResultObserverRemover
import listselection.ListSelectionViewModel
import androidx.navigation.NavController

/**
 * Navigation implementation of [ListSelectionCoordinator].
 */
class ListSelectionCoordinatorImpl(
    private val listNameCoordinator: ListNavigator,
) : ListSelectionCoordinator {

    /**
     * A fresh ChatsCoordinatorInjector resolves the navigator on first access only, so the Koin
     * lookup waits until navigateToLists runs.
     */
    private val coordinatorLazy: Lazy<SessionNavigator> =
        lazy { ChatsCoordinatorInjector().lazyService.value }

    // Top-level list navigation

    override fun navigateToLists(navController: NavController) {
        // Pops back to chatsFragment and keeps it (inclusive is false), then closes the session on
        // the same controller. If chatsFragment is not on the stack, the pop changes nothing but
        // the session is still closed.
        navController.popBackStack(R.id.chatsFragment, false)
        (coordinatorLazy.value).closeSession(navController)
    }

    override fun navigateToListSelection(
        navController: NavController,
        listMode: ListSelectionMode,
    ) {
        // The mode travels under "list_selection_mode", with no nav options or extras.
        navController.navigate(
            R.id.list_selection,
            bundleOf(
                Pair("list_selection_mode", listMode),
            ),
            null,
            null,
        )
    }

    // Creating or selecting list

    /**
     * Listens for the result of the `selectListDialog` back stack entry, then opens the
     * list name screen.
     */
    override fun openListNameScreen(
        navController: NavController,
        fragment: LifecycleOwner,
        handler: ListSelectionViewModel,
        customer: Customer?,
        createNewCustomer: Boolean,
        customerSelectionMode: CustomerSelectionMode?,
        createListMode: CreateNewListMode,
    ) {
        // getBackStackEntry throws if selectListDialog is not on the back stack, so this method
        // must run while that dialog is present.
        val selectListEntry: androidx.navigation.NavBackStackEntry = navController.getBackStackEntry(
            R.id.selectListDialog
        )

        val resultCallback = NewListResultObserver(
            selectListEntry,
            handler,
            this,
            navController,
            fragment,
        )

        // Both observers are registered before navigating, so they are attached when the list name
        // screen later produces its result.
        selectListEntry.lifecycle.addObserver(resultCallback)
        fragment.lifecycle.addObserver(ChildResultObserverRemover(selectListEntry, resultCallback))

        // Open the list name screen.
        listNameCoordinator.openCreateList(
            navController, createListMode, null, customer, createNewCustomer, customerSelectionMode,
        )
    }

    override fun navigateBackFromLists(navController: NavController) {
        val entry = navController.previousBackStackEntry
        val handle = entry?.savedStateHandle
        if (handle != null) {
            // A null under "selected_list" tells the previous screen that no list was chosen.
            // Without a previous entry nothing is written, but the pop still happens.
            handle["selected_list"] = null
        }
        navController.popBackStack()
    }

    override fun showListDetails(
        navController: NavController,
        viewLifecycleOwner: LifecycleOwner,
        list: MessagingList?,
        selectListViewModel: ListSelectionViewModel,
    ) {
        val entry = navController.previousBackStackEntry
        val handle = entry?.savedStateHandle
        if (handle != null) {
            // Uses the same key as navigateBackFromLists, but stores the chosen list, which may
            // itself be null. viewLifecycleOwner and selectListViewModel are not used.
            handle["selected_list"] = list
        }
        navController.popBackStack()
    }

    override fun openCustomerForChat(
        navController: NavController,
        customer: Customer?,
        createNewCustomer: Boolean,
        customerSelectionMode: CustomerSelectionMode?,
        messagingList: ArrayList<String>?,
    ) {
        // Targets the same destination as navigateToListSelection, but fixes the mode to
        // ADD_CUSTOMER_TO_LIST and adds customer data and the messaging list. Null values enter
        // the bundle as null.
        navController.navigate(
            R.id.list_selection,
            bundleOf(
                Pair("list_selection_mode", ListSelectionMode.ADD_CUSTOMER_TO_LIST),
                Pair("customer", customer),
                Pair("is_new_customer", createNewCustomer),
                Pair("select_customer_mode", customerSelectionMode),
                Pair("messaging_list", messagingList),
            ),
            null,
            null,
        )
    }

    override fun openListSelection(fragment: Fragment, customer: Customer?) {
        // Uses the fragment's own NavController, an existing customer (false), MANAGE mode and no
        // messaging list.
        openCustomerForChat(fragment.findNavController(), customer, false, CustomerSelectionMode.MANAGE, null)
    }
}
