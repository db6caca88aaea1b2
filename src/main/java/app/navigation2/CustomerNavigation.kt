package app.navigation2

import androidx.fragment.app.v0_2
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.ListDetailsMode
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import app.listdetails.ListDetailsViewModel
import g.r_2
import o6.n_2

interface CustomerNavigation {
    /**
     * customer is nullable, so implementations must handle opening selection with no preset
     * customer.
     */
    fun openCustomerSelection(
        navController: n_2,
        customer: Customer?,
        mode: CustomerSelectionMode
    )

    /**
     * messagingList is nullable, so implementations must handle a missing list in every
     * ListDetailsMode.
     */
    fun openListDetails(
        navController: n_2,
        fragment: r_2,
        messagingList: MessagingList?,
        mode: ListDetailsMode
    )

    fun showError(navController: n_2, model: ErrorDialogViewModel)

    fun openContacts(navController: n_2)

    fun openSearch(navController: n_2)

    /**
     * Same parameters as showListTitleDialog. Callers choose between the two by name only.
     */
    fun showListTitleEditor(
        navController: n_2,
        fragment: v0_2,
        viewModel: ListDetailsViewModel
    )

    fun openMessagingList(
        navController: n_2,
        messagingList: MessagingList,
        mode: ListDetailsMode
    )

    fun openMessagingListActions(
        navController: n_2,
        messagingList: MessagingList
    )

    fun showListTitleDialog(
        navController: n_2,
        fragment: v0_2,
        viewModel: ListDetailsViewModel
    )
}
