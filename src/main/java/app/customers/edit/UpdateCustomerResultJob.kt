/*
 * Saves one customer through the repository and turns the result into view-model state. It raises
 * the loading flag and clears customerChanged. On success it rebuilds a Customer from the returned
 * fragment, syncs chat state, then posts the customer and saveComplete. Otherwise it passes the
 * invalid contact payloads to mapContactErrors.
 */
package app.customers.edit

import app.graphql.UpdateCustomerMutation
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditViewModel
import conversation.CustomerFragment

class UpdateCustomerResultJob(
    val viewModel: CustomerEditViewModel,
    val customer: Customer
) {
    suspend operator fun invoke() {
        viewModel.isLoading.postValue(true)
        // Reset before the call, so a failed save leaves it false.
        viewModel.customerChanged = false

        val result: UpdateCustomerMutation.UpdateCustomer? =
            viewModel.customerRepository.updateCustomer(customer)

        val invalidContacts = result?.invalidContacts
        // Only a present and empty list of invalid contacts counts as a successful save
        if (result != null && invalidContacts != null && invalidContacts.isEmpty()) {
            val customerFragment: CustomerFragment = result.customer.fragments.customerFragment
            val updatedCustomer = Customer(
                customerFragment.id,
                customerFragment.nodeId,
                customerFragment.givenName,
                customerFragment.familyName,
                customerFragment.company,
                customerFragment.dateOfBirth,
                customerFragment.notes,
                customerFragment.website,
                customerFragment.customerContacts,
                customerFragment.address,
                customerFragment
            )
            val primaryPhone = updatedCustomer.getPrimaryPhone()
            // For example, a saved customer with no phone and a null viewModel.customer compare
            // null to null, which counts as unchanged.
            val changed = primaryPhone != viewModel.customer?.getPrimaryPhone()
            viewModel.customerChanged = changed

            if (changed) {
                // A changed phone drops the cached conversation and invalidates the chat
                // repository instead of updating the contact.
                viewModel.conversation = null
                viewModel.chatRepository.invalidate()
            } else {
                // Without a conversation nothing is updated; orEmpty sends an empty string when
                // there is no phone.
                viewModel.conversation?.let { convo ->
                    viewModel.chatRepository.updateContact(
                        convo.id,
                        updatedCustomer.givenName,
                        updatedCustomer.familyName,
                        primaryPhone.orEmpty()
                    )
                }
            }

            viewModel.updatedCustomer.postValue(updatedCustomer)
            viewModel.saveComplete.postValue(true)
        } else {
            // Reached on a null result, a null invalid list, or any invalid entries; the mapped
            // list is null when either is null.
            CustomerEditViewModel.mapContactErrors(
                viewModel,
                invalidContacts?.map { ic -> ic?.fragments?.invalidContactsPayload }
            )
        }
    }
}
