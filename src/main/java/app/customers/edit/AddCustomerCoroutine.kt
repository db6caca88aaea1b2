/*
 * Creates a customer through the view model's repository on the IO dispatcher and reports the
 * outcome through the view model's LiveData-style fields. Loading is posted true first and posted
 * false in finally, so it is cleared after success, rejection or exception. When the mutation
 * reports no invalid customers, the first imported customer replaces the view model's customer and
 * the saved flags are posted. Otherwise the contact errors of the first invalid customer go to
 * mapContactErrors. Any exception is posted to error.
 */
package app.customers.edit

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A simple extension function on the CustomerEditViewModel to
 * add a new Customer using a coroutine.
 */
internal suspend fun CustomerEditViewModel.addNewCustomer(customer: Customer) {
    try {
        // postValue is used inside because this block runs off the main thread.
        withContext(Dispatchers.IO) {
            loading.postValue(true)
            val mutationResult = customerRepository.createCustomer(customer)
            // Success needs a non-null result with a present, empty invalid list; a null result or
            // list takes the else branch, where contactErrors is then null.
            if (mutationResult?.invalidCustomers?.isEmpty() == true) {
                val customerFromMutation = mutationResult.importedCustomers?.firstOrNull()?.customer?.fragments?.customerFragment
                // If nothing was imported, neither flag is posted.
                customerFromMutation?.let {
                    this@addNewCustomer.customer = Customer(
                        customerId = it.id,
                        nodeId = it.nodeId,
                        givenName = it.givenName,
                        familyName = it.familyName,
                        company = it.company,
                        dateOfBirth = it.dateOfBirth,
                        notes = it.notes,
                        website = it.website,
                        customerContacts = it.customerContacts,
                        address = it.address,
                        fragment = it
                    )
                    this@addNewCustomer.customerSaved.postValue(true)
                    this@addNewCustomer.customer?.let { customerResponse ->
                        this@addNewCustomer.savedCustomer.postValue(customerResponse)
                    }
                }
            } else {
                val contactErrors =
                    mutationResult?.invalidCustomers?.firstOrNull()?.invalidContacts?.map {
                        it?.fragments?.invalidContactsPayload
                    }

                mapContactErrors(contactErrors)
            }
        }
    } catch (error: Exception) {
        this@addNewCustomer.error.postValue(error)
    } finally {
        this@addNewCustomer.loading.postValue(false)
    }
}
