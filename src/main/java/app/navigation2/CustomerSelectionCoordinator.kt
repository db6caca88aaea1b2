package app.navigation2

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode

/**
 * Opens the customer picker (for a new chat, a call or a list), the new-customer form, and the screen of a
 * customer picked in the phonebook. start and startSelection are the names two callers use for
 * startCustomerSelection.
 */
interface CustomerSelectionCoordinator {
    fun startCustomerSelection(navController: NavController, customerSelectionMode: CustomerSelectionMode, listId: String? = null)

    fun start(navController: NavController, mode: CustomerSelectionMode) = startCustomerSelection(navController, mode)

    fun startSelection(navController: NavController, mode: CustomerSelectionMode) = startCustomerSelection(navController, mode)

    fun openNewCustomer(navController: NavController, phoneNumber: String, mode: CustomerSelectionMode)

    fun openCustomerFlow(navController: NavController, customer: Customer, mode: CustomerSelectionMode)

    fun select(navController: NavController, customer: Customer, mode: CustomerSelectionMode)

    /** A customer picked to chat with (CustomerNavigatorImpl after a save in SELECT_FOR_CHAT). */
    fun openCustomerForChat(navController: NavController, customer: Customer, openForChat: Boolean,
                            customerSelectionMode: CustomerSelectionMode, listIds: ArrayList<String>) =
        openCustomerFlow(navController, customer, customerSelectionMode)

    /**
     * The customer picked in the picker: a chat with it in the chat modes; the other modes hand it
     * back to the screen that opened the picker under "selected_customer".
     */
    fun chooseCustomer(navController: NavController, customer: Customer, mode: CustomerSelectionMode)

    /** The picker for a message to forward (the viewer's options); the picker reads the message's id. */
    fun openCustomerSelection(navController: NavController, mode: CustomerSelectionMode, messageId: String) =
        navController.navigate(R.id.selectCustomerDialog, bundleOf("customer_selection_mode" to mode, "conversation_message_id" to messageId))

    /** Asks which of the customer's phone numbers to use; [onPicked] gets the number as shown. */
    fun showNumberPicker(navController: NavController, customer: Customer, onPicked: (String) -> Unit)
}
