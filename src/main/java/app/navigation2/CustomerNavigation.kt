/*
 * Declares the customer and messaging list routes a caller can request, each acting on the
 * NavController it is given. openListDetails is overloaded: one form takes a hosting
 * AppCompatDialogFragment and a nullable list, the other takes only a non-null list. Errors are
 * shown by passing a prepared ErrorDialogViewModel rather than raw text.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import app.listdetails.ListDetailsViewModel
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.navigation.NavController

interface CustomerNavigation {
    /**
     * customer is nullable, so an implementation must handle opening selection with no customer
     * given, in the chosen mode.
     */
    fun openCustomerSelection(
        navController: NavController,
        customer: Customer?,
        mode: CustomerSelectionMode
    )

    fun openListDetails(
        navController: NavController,
        fragment: AppCompatDialogFragment,
        messagingList: MessagingList?,
        mode: ListDetailsMode
    )

    fun showError(navController: NavController, model: ErrorDialogViewModel)

    fun openContacts(navController: NavController)

    fun openSearch(navController: NavController)

    /**
     * Same parameters as openRenameListDialog. Callers choose between the two by name only.
     */
    fun startCustomerSelectionToAddToKnownList(
        navController: NavController,
        fragment: Fragment,
        viewModel: ListDetailsViewModel
    )

    /**
     * Unlike the other overload, this one takes no fragment and requires a non-null list.
     */
    fun openListDetails(
        navController: NavController,
        list: MessagingList,
        mode: ListDetailsMode
    )

    fun showListMessages(
        navController: NavController,
        messagingList: MessagingList
    )

    fun openRenameListDialog(
        navController: NavController,
        fragment: Fragment,
        viewModel: ListDetailsViewModel
    )
}
