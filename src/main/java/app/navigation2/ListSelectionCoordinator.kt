package app.navigation2

import listselection.ListSelectionViewModel as ListsViewModel
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.ListSelectionMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import androidx.navigation.NavController

/**
 * Navigation contract for picking customers and lists. Several parameters are nullable, so
 * implementations must accept a null customer, selection mode or listIds.
 */
interface ListSelectionCoordinator {
    fun navigateToLists(navController: NavController)

    fun navigateToListSelection(
        navController: NavController,
        mode: ListSelectionMode
    )

    fun openListNameScreen(
        navController: NavController,
        owner: androidx.lifecycle.LifecycleOwner,
        viewModel: ListsViewModel,
        customer: Customer?,
        isNewCustomer: Boolean,
        customerSelectionMode: CustomerSelectionMode?,
        listSelectionMode: CreateNewListMode
    )

    fun navigateBackFromLists(navController: NavController)

    fun showListDetails(
        navController: NavController,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        list: MessagingList?,
        viewModel: ListsViewModel
    )

    /**
     * CustomerNavigatorImpl calls this with openForChat true and an empty listIds, never null.
     */
    fun openCustomerForChat(
        navController: NavController,
        customer: Customer?,
        openForChat: Boolean,
        customerSelectionMode: CustomerSelectionMode?,
        listIds: ArrayList<String>?
    )

    /**
     * The list picker for adding [customer] to a list (SelectedListsFragment's "add"); the list
     * picked comes back under "selected_list" to the screen that [fragment] belongs to.
     */
    fun openListSelection(fragment: androidx.fragment.app.Fragment, customer: Customer?)
}
