package app.navigation2

import app.listsscreen.ListsViewModel
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.ListSelectionMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import o6.n_2

/**
 * Navigation contract for picking customers and lists. Several parameters are nullable, so
 * implementations must accept a null customer, selection mode or listIds.
 */
interface CustomerSelectionCoordinator2 {
    fun navigateToLists(navController: n_2)

    fun navigateToListSelection(
        navController: n_2,
        selectionMode: ListSelectionMode
    )

    fun openListNameScreen(
        navController: n_2,
        owner: androidx.fragment.app.v0_2,
        viewModel: ListsViewModel,
        customer: Customer?,
        isNewCustomer: Boolean,
        customerSelectionMode: CustomerSelectionMode,
        listSelectionMode: CreateNewListMode
    )

    fun navigateBackFromLists(navController: n_2)

    fun showListDetails(
        navController: n_2,
        lifecycleOwner: androidx.lifecycle.a0_2,
        list: MessagingList?,
        viewModel: ListsViewModel
    )

    /**
     * CustomerNavigator2 calls this with openForChat true and an empty listIds, never null.
     */
    fun openCustomerForChat(
        navController: n_2,
        customer: Customer?,
        openForChat: Boolean,
        customerSelectionMode: CustomerSelectionMode?,
        listIds: ArrayList<String>?
    )
}
