package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.v_2
import app.customers.CustomerSelectedHandler
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import o6.n_2

/**
 * Customer navigation contract. Every method takes the controller it should act on.
 */
interface CustomerNavigator {

    fun showCustomerSelection(
        navigationController: n_2,
        customer: Customer, mode: CustomerSelectionMode
    )

    fun showCustomerEdit(
        fragment: CustomerEditFragment,
        navigationController: n_2,
        customer: Customer
    )

    fun showCustomerSelectionWithOptions(
        navigationController: n_2,
        customer: Customer,
        customerSelectionMode: CustomerSelectionMode,
        searchEnabled: Boolean,
        filterEnabled: Boolean
    )

    /**
     * closable is passed alongside the customer and mode when the selection opens as a dialog.
     */
    fun openCustomerSelectionDialog(
        navigationController: n_2,
        customer: Customer,
        customerSelectionMode: CustomerSelectionMode,
        closable: Boolean
    )

    fun showCustomerDialog(
        activity: v_2,
        navigationController: n_2,
        customer: Customer
    )

    fun showCustomerDetails(
        navigationController: n_2,
        customer: Customer
    )

    fun closeCustomerScreen(navigationController: n_2)

    /**
     * detailsId, mode, sourceFragment and callback are all supplied by the caller for a selection
     * that returns a result.
     */
    fun startCustomerSelectionForResult(
        navigationController: n_2,
        detailsId: String,
        mode: CustomerSelectionMode, sourceFragment: Fragment,
        callback: CustomerSelectedHandler
    )

    /**
     * listId may be null when the selection is not tied to a list.
     */
    fun startCustomerSelection(
        navigationController: n_2,
        customerSelectionMode: CustomerSelectionMode,
        listId: String?
    )
}
