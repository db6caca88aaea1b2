/*
 * Implements CustomerSelectionCoordinator by navigating the given NavController and passing
 * arguments as bundles under the names the destinations read. chooseCustomer is where a pick ends:
 * in the chat modes it pops the picker and opens the chat through openCustomerFlow; in the other
 * modes it writes the customer to the previous entry's saved state, then pops. showNumberPicker
 * builds a plain list dialog on the controller's context.
 */
package app.navigation2

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium

/** The destinations and argument names are those the picker, the edit form and the chat screen read. */
class CustomerSelectionCoordinatorImpl : CustomerSelectionCoordinator {

    /**
     * list_id goes into the bundle even when null, which is what start and startSelection pass.
     */
    override fun startCustomerSelection(navController: NavController, customerSelectionMode: CustomerSelectionMode, listId: String?) {
        navController.navigate(
            R.id.selectCustomerDialog,
            bundleOf("customer_selection_mode" to customerSelectionMode, "list_id" to listId)
        )
    }

    override fun openNewCustomer(navController: NavController, phoneNumber: String, mode: CustomerSelectionMode) {
        navController.navigate(
            R.id.customer_details_new,
            bundleOf("phone_number" to phoneNumber, "customer_selection_mode" to mode, "scroll_to_notes" to false)
        )
    }

    /** A customer saved for a typed number opens its chat. */
    override fun openCustomerFlow(navController: NavController, customer: Customer, mode: CustomerSelectionMode) {
        // mode is ignored, and the customer's primaryPhone is passed as phoneNumber.
        navController.navigate(R.id.chat_details, bundleOf("customer" to customer, "phoneNumber" to customer.primaryPhone))
    }

    /** A customer picked in the phonebook opens its profile (the arguments CustomerNavigator.showCustomerSelection gives it). */
    override fun select(navController: NavController, customer: Customer, mode: CustomerSelectionMode) {
        navController.navigate(
            R.id.customer_details_profile,
            bundleOf("customer" to customer, "customer_selection_mode" to mode)
        )
    }

    override fun chooseCustomer(navController: NavController, customer: Customer, mode: CustomerSelectionMode) {
        if (mode == CustomerSelectionMode.SELECT_FOR_CHAT || mode == CustomerSelectionMode.MANAGE) {
            // Popping first makes the chat open from the screen beneath the picker, so the picker
            // is not left under the chat.
            navController.popBackStack()
            openCustomerFlow(navController, customer, mode)
        } else {
            // This write has to come before the pop, while the opener is still the previous entry.
            // With no previous entry nothing is written, but the pop still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set("selected_customer", customer)
            navController.popBackStack()
        }
    }

    override fun showNumberPicker(navController: NavController, customer: Customer, onPicked: (String) -> Unit) {
        // Only phone contacts among the unlinked ones are listed. The dialog's index refers to
        // this same list, so onPicked gets the text exactly as shown.
        val numbers = customer.getUnlinkedContacts().filter { it.medium == ContactMedium.PHONE }.map { it.identityDisplay }
        AlertDialog.Builder(navController.context)
            .setItems(numbers.toTypedArray()) { _, which -> onPicked(numbers[which]) }
            .show()
    }
}
