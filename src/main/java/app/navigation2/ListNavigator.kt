/*
 * Declares the list-naming navigation calls: creating or renaming a list, showing a list operation
 * and showing a rename screen. ListDetailsCoordinatorImpl reaches an implementation through the
 * Koin lookup in LazyCoordinatorHolder and calls openCreateList in RENAME mode.
 */
package app.navigation2

import app.lists.CreateNewListViewModel
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import androidx.navigation.NavController

interface ListNavigator {

    fun openCreateList(
        navigationController: NavController,
        mode: CreateNewListMode,
        list: MessagingList?, loneCustomer: Customer?,
        singleCustomerInList: Boolean,
        customerSelectionMode: CustomerSelectionMode?
    )

    fun showListOperation(
        navigationController: NavController,
        createNewListViewModel: CreateNewListViewModel
    )

    fun showListRename(
        navigationController: NavController,
        list: MessagingList, createNewListMode: CreateNewListMode
    )
}
