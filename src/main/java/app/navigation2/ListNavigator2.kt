package app.navigation2

import androidx.compose.ui.platform.a0_2
import app.lists.CreateNewListViewModel
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import o6.n_2

/**
 * listDetailsCoordinator is used only by the ADD branch of showListRename.
 */
class ListNavigator2(private val listDetailsCoordinator: CustomerNavigation) : ListNavigator {

    override fun openCreateList(
        navController: n_2,
        listMode: CreateNewListMode,
        list: MessagingList?,
        customer: Customer?,
        isNewCustomer: Boolean,
        mode: CustomerSelectionMode?
    ) {
        val bundle = a0_2.m(
            "create_new_list_mode" to listMode,
            "list" to list,
            "customer" to customer,
            "is_new_customer" to isNewCustomer,
            "select_customer_mode" to mode
        )
        navController.l(R.id.list_name, bundle, null, null)
    }

    override fun showListOperation(
        navController: n_2,
        viewModel: CreateNewListViewModel
    ) {
        // Results are written only when both selectionMode and customer are non-null.
        // navController.r() runs in every case.
        if (viewModel.selectionMode != null) {
            val customer = viewModel.customer
            if (customer != null) {
                navController.j()?.c()?.apply {
                    g(customer, "customer")
                    g(viewModel.isSelectionEnabled, "is_new_customer")
                    g(viewModel.selectionMode, "select_customer_mode")
                }
            }
        }

        navController.r()
    }

    override fun showListRename(
        navController: n_2,
        list: MessagingList?,
        createNewListMode: CreateNewListMode
    ) {
        when (createNewListMode) {
            CreateNewListMode.ADD -> {
                // For ADD the list is written before navController.r(), and list details then open
                // in MANAGE mode.
                navController.j()?.c()?.apply {
                    g(list, "new_or_updated_list")
                }

                navController.r()
                listDetailsCoordinator.showListDetails(navController, list, ListDetailsMode.MANAGE)
            }

            CreateNewListMode.ADD_CUSTOMER_TO_LIST,
            CreateNewListMode.REMOVE_CUSTOMER_FROM_LIST,
            -> {
                // These modes call navController.r() twice. The list is written between the two
                // calls, so it goes to whatever navController.j() returns after the first one.
                navController.r()
                val listsBackStack = navController.j()?.c()
                listsBackStack?.g(list, "new_or_updated_list")
                navController.r()
            }

            CreateNewListMode.RENAME -> {
                navController.j()?.c()?.apply {
                    g(list, "new_or_updated_list")
                }
                navController.r()
            }

        }
    }
}
