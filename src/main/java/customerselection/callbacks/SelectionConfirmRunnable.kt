/*
 * Runs when a customer list item is confirmed in the selection dialog and routes the choice by the
 * view model's selection mode. For chat, call or forward modes with more than one unlinked phone
 * contact, it shows a number picker and finishes in the picker's callback; otherwise it does
 * nothing, opens the forward confirmation, or passes the customer to the account locator's
 * chooseCustomer.
 */
package customerselection.callbacks

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog
import customerlist.CustomerListItem

class SelectionConfirmRunnable(
    private val dialog: SelectCustomerDialog,
    private val item: CustomerListItem,
) : Runnable {
    override fun run() {
        // Picking a customer counts as having seen the contact-sharing reminder, before any branch.
        dialog.viewModel.settingsDataStore.setContactSharingReminderSeen(true)
        val mode = dialog.viewModel.customerSelectionMode
        if (mode == CustomerSelectionMode.SELECT_FOR_CHAT || mode == CustomerSelectionMode.SELECT_FOR_CALL || mode == CustomerSelectionMode.FORWARD_MESSAGE) {
            val customer = item.customer
            // Only unlinked PHONE contacts count, mapped to display text and label pairs; for
            // example, two unlinked phones and one email give size 2, so the picker is shown.
            val phoneNumbers = customer.getUnlinkedContacts().filter {
                it.medium == ContactMedium.PHONE
            }.map {
                Pair(it.identityDisplay, it.label)
            }
            // With several phone numbers the user picks one before continuing
            if (phoneNumbers.size > 1) {
                dialog.accountLocator.value.showNumberPicker(dialog.findNavController(), customer) {
                    // The picker callback receives the chosen display text; only customer contacts
                    // whose identityDisplay matches it are kept, and a customer built with just
                    // those contacts becomes the target.
                    val contacts = item.customer.customerContacts.filter { contact ->
                        contact.identityDisplay == it
                    }
                    val customer: Customer = Customer.withContacts(item.customer, ArrayList(contacts))
                    if (dialog.viewModel.customerSelectionMode == CustomerSelectionMode.FORWARD_MESSAGE) {
                        // The name falls back to the primary phone, and an empty identity is used
                        // when no contact matched the chosen number.
                        val customerName = item.customer.getFullName() ?: item.customer.getPrimaryPhone()
                        val customerContact = customer.customerContacts.firstOrNull()
                        val customerIdentity = customerContact?.identity ?: ""
                        val messageId =
                            dialog.arguments?.getSerializable("conversation_message_id") as String
                        dialog.showForwardMessageDialog(
                            customerName.orEmpty(),
                            customerIdentity,
                            messageId,
                        )
                    } else {
                        dialog.accountLocator.value.chooseCustomer(
                            dialog.findNavController(),
                            customer,
                            dialog.viewModel.customerSelectionMode
                        )
                    }
                }
                // Returning here means nothing below runs; the rest of the flow happens only
                // inside the picker callback.
                return
            }
        }
        // Share-contact mode stops here when the customer has a preferred phone, so neither
        // forwarding nor chooseCustomer happens.
        if (dialog.viewModel.customerSelectionMode == CustomerSelectionMode.SHARE_CONTACT && item.customer.hasPreferredPhone()) {
            return
        }
        if (dialog.viewModel.customerSelectionMode == CustomerSelectionMode.FORWARD_MESSAGE) {
            // With zero or one phone number, forwarding uses the first unlinked contact of any
            // medium for both the fallback name and the identity, or empty strings when there is
            // none.
            val name = item.customer.getFullName()
                ?: item.customer.getUnlinkedContacts().firstOrNull()?.identityDisplay.orEmpty()
            val contact = item.customer.getUnlinkedContacts().firstOrNull()
            val identity = contact?.identity ?: ""
            val messageId =
                dialog.arguments?.getSerializable("conversation_message_id") as String
            dialog.showForwardMessageDialog(
                name,
                identity,
                messageId,
            )
        } else {
            dialog.accountLocator.value.chooseCustomer(
                dialog.findNavController(),
                item.customer,
                dialog.viewModel.customerSelectionMode
            )
        }
    }
}
