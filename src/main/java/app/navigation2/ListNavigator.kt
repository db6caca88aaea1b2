package app.navigation2

import app.lists.CreateNewListViewModel
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import o6.n_2

interface ListNavigator {

    /**
     * ListDetailsCoordinatorImpl calls this with RENAME and the list being renamed, passing null
     * for loneCustomer and customerSelectionMode and false for singleCustomerInList.
     */
    fun openCreateList(
        navigationController: n_2,
        mode: CreateNewListMode,
        list: MessagingList, loneCustomer: Customer?,
        singleCustomerInList: Boolean,
        customerSelectionMode: CustomerSelectionMode?
    )

    fun showListOperation(
        navigationController: n_2,
        createNewListViewModel: CreateNewListViewModel
    )

    fun showListRename(
        navigationController: n_2,
        list: MessagingList, createNewListMode: CreateNewListMode
    )
}
