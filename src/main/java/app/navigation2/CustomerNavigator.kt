package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.customers.CustomerSelectedHandler
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import androidx.navigation.NavController

/**
 * Customer navigation contract. Every method takes the controller it should act on.
 */
interface CustomerNavigator {

    fun showCustomerSelection(
        navigationController: NavController,
        customer: Customer, mode: CustomerSelectionMode
    )

    fun showCustomerEdit(
        fragment: CustomerEditFragment,
        navigationController: NavController,
        customer: Customer
    )

    fun showCustomerSelectionWithOptions(
        navigationController: NavController,
        customer: Customer,
        customerSelectionMode: CustomerSelectionMode,
        searchEnabled: Boolean,
        filterEnabled: Boolean
    )

    /**
     * closable is passed alongside the customer and mode when the selection opens as a dialog.
     */
    fun openCustomerSelectionDialog(
        navigationController: NavController,
        customer: Customer,
        customerSelectionMode: CustomerSelectionMode,
        closable: Boolean
    )

    fun showCustomerDialog(
        activity: FragmentActivity,
        navigationController: NavController,
        customer: Customer
    )

    fun showCustomerDetails(
        navigationController: NavController,
        customer: Customer
    )

    fun closeCustomerScreen(navigationController: NavController)

    /**
     * detailsId, mode, sourceFragment and callback are all supplied by the caller for a selection
     * that returns a result.
     */
    fun startCustomerSelectionForResult(
        navigationController: NavController,
        detailsId: String,
        mode: CustomerSelectionMode, sourceFragment: Fragment,
        callback: CustomerSelectedHandler
    )

    /**
     * listId may be null when the selection is not tied to a list.
     */
    fun startCustomerSelection(
        navigationController: NavController,
        customerSelectionMode: CustomerSelectionMode,
        listId: String?
    )
}
