/*
 * Sends one customer model to the server as a create-customers GraphQL mutation, which adds it to
 * the phonebook. The outer class runs the work on the IO dispatcher and turns any exception into
 * an error event on the view model. The inner worker maps the customer, its address and its
 * contacts to input types, then awaits the mutation. It posts a close event only when the response
 * carries no GraphQL errors, so the view model gets exactly one of a close event or an error
 * event.
 */
package app.chat.viewer

import app.codec.Optional
import app.graphql.CreateCustomersMutation
import app.input.CreateCustomersInput
import app.input.CustomerAddressInput
import app.input.CustomerContactInput
import app.input.CustomerInput
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.ContactLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.apollographql.apollo.coroutines.await

class ImportToPhonebookCoroutine(
    private val customer: Customer,
    private val viewModel: ViewerViewModel
) {
    suspend fun run() {
        try {
            // Network work is moved off the caller's dispatcher, and exceptions thrown inside
            // withContext surface here to be caught.
            withContext(Dispatchers.IO) {
                ImportToPhonebookWorker(customer, viewModel).run()
            }
        } catch (error: Exception) {
            viewModel.errorEvents.postValue(error)
        }
    }

    private class ImportToPhonebookWorker(
        private val customer: Customer,
        private val viewModel: ViewerViewModel
    ) {
        suspend fun run() {
            // A null address gives a null input, which is still wrapped as defined below and so is
            // sent as an explicit null.
            val customerInputAddress: CustomerAddressInput? = customer.address?.let {
                CustomerAddressInput(
                    addressLine1 = Optional(it.addressLine1, true),
                    addressLine2 = Optional(it.addressLine2, true),
                    townOrCity = Optional(it.townOrCity, true),
                    countyOrState = Optional(it.countyOrState, true),
                    postalOrZipcode = Optional(it.postalOrZipcode, true),
                    countryOrRegion = Optional(it.countryOrRegion, true)
                )
            }

            // Each stored contact becomes one contact input in the same order, and an empty
            // contact list yields an empty list.
            val customerContacts = customer.customerContacts.map {
                CustomerContactInput(
                    identity = it.identity,
                    identityDisplay = Optional(it.identityDisplay, true),
                    medium = it.medium,
                    label = when (it.label) {
                        // The stored label is matched against each enum's raw value, so a label
                        // equal to WORK's raw value becomes WORK; any other value maps to
                        // UNKNOWN__.
                        ContactLabel.MAIN.rawValue -> ContactLabel.MAIN
                        ContactLabel.PERSONAL.rawValue -> ContactLabel.PERSONAL
                        ContactLabel.WORK.rawValue -> ContactLabel.WORK
                        ContactLabel.HOME.rawValue -> ContactLabel.HOME
                        ContactLabel.OTHER.rawValue -> ContactLabel.OTHER
                        else -> ContactLabel.UNKNOWN__
                    },
                    // description is left undefined
                    description = Optional(null, false)
                )
            }

            // Every field is marked defined, unlike the contact description, so null customer
            // fields are sent as nulls rather than omitted.
            val customerInput = CustomerInput(
                givenName = Optional(customer.givenName, true),
                familyName = Optional(customer.familyName, true),
                company = Optional(customer.company, true),
                website = Optional(customer.website, true),
                dateOfBirth = Optional(customer.dateOfBirth, true),
                notes = Optional(customer.notes, true),
                address = Optional(customerInputAddress, true),
                contacts = Optional(customerContacts, true)
            )

            // The batch mutation always carries a list of exactly one customer.
            val query = CreateCustomersMutation(
                CreateCustomersInput(customers = listOf(customerInput))
            )

            val response = viewModel.dataService.getApolloClient().mutate(query).await()
            // Only the first GraphQL error is thrown. The outer catch turns it into an error
            // event, and the close event below is skipped.
            response.errors?.firstOrNull()?.let {
                throw ApolloErrorException(it)
            }

            viewModel.closeEvents.postValue(Unit)
        }
    }
}
