/*
 * Implements ListNavigator, opening the list name screen with a bundle and returning results by
 * writing to the previous back stack entry's savedStateHandle before popping. The order of writes
 * and pops matters, because previousBackStackEntry refers to a different entry after each pop. For
 * ADD, the injected listDetailsCoordinator opens list details once the pop is done.
 */
package app.navigation2

import androidx.core.os.bundleOf
import app.lists.CreateNewListViewModel
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import androidx.navigation.NavController

class ListNavigatorImpl(private val listDetailsCoordinator: CustomerNavigation) : ListNavigator {

    override fun openCreateList(
        navController: NavController,
        listMode: CreateNewListMode,
        list: MessagingList?,
        customer: Customer?,
        isNewCustomer: Boolean,
        mode: CustomerSelectionMode?
    ) {
        // Every nullable argument is stored as given, so the list name screen can receive null
        // under list, customer or select_customer_mode.
        val bundle = bundleOf(
            "create_new_list_mode" to listMode,
            "list" to list,
            "customer" to customer,
            "is_new_customer" to isNewCustomer,
            "select_customer_mode" to mode
        )
        navController.navigate(R.id.list_name, bundle, null, null)
    }

    override fun showListOperation(
        navController: NavController,
        viewModel: CreateNewListViewModel
    ) {
        // Results are written only when both selectionMode and customer are non-null.
        // navController.popBackStack() runs in every case.
        if (viewModel.selectionMode != null) {
            // customer is copied to a local, so the null check also smart-casts it for the set
            // call.
            val customer = viewModel.customer
            if (customer != null) {
                // is_new_customer takes the view model's isSelectionEnabled value, not a separate
                // new-customer flag.
                navController.previousBackStackEntry?.savedStateHandle?.apply {
                    set("customer", customer)
                    set("is_new_customer", viewModel.isSelectionEnabled)
                    set("select_customer_mode", viewModel.selectionMode)
                }
            }
        }

        navController.popBackStack()
    }

    override fun showListRename(
        navController: NavController,
        list: MessagingList,
        createNewListMode: CreateNewListMode
    ) {
        when (createNewListMode) {
            CreateNewListMode.ADD -> {
                // For ADD the list is written before navController.popBackStack(), and list details then open
                // in MANAGE mode.
                navController.previousBackStackEntry?.savedStateHandle?.apply {
                    set("new_or_updated_list", list)
                }

                navController.popBackStack()
                // This runs after the pop, so list details open above the screen that just
                // received the list.
                listDetailsCoordinator.openListDetails(navController, list, ListDetailsMode.MANAGE)
            }

            CreateNewListMode.ADD_CUSTOMER_TO_LIST,
            CreateNewListMode.REMOVE_CUSTOMER_FROM_LIST,
            -> {
                // These modes call navController.popBackStack() twice. The list is written between the two
                // calls, so it goes to whatever navController.previousBackStackEntry returns after the first one.
                navController.popBackStack()
                // Example: with stack A, B, C and C on top, the first pop leaves B on top. The
                // list is then written to A, and the second pop returns to A.
                val listsBackStack = navController.previousBackStackEntry?.savedStateHandle
                listsBackStack?.set("new_or_updated_list", list)
                navController.popBackStack()
            }

            CreateNewListMode.RENAME -> {
                // RENAME writes to the screen below and pops once.
                navController.previousBackStackEntry?.savedStateHandle?.apply {
                    set("new_or_updated_list", list)
                }
                navController.popBackStack()
            }

        }
    }
}
