/*
 * Turns the selected device contacts into one create-customers mutation and posts the server's
 * answer to the view model's live data. The work runs on the view model's dispatcher inside
 * viewModelScope. The importing flag is set true first and reset to false in finally, on success
 * or failure. GraphQL errors are thrown as exceptions, so they reach error just as network
 * failures do. Invalid customers are sorted with FailureTypeComparator, so equal failure reasons
 * sit together.
 */
package app.evvato.internal

import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import app.graphql.CreateCustomersMutation
import app.input.CreateCustomersInput
import app.input.CustomerContactInput
import app.input.CustomerInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.ContactLabel
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launches an asynchronous job to import the selected local contacts from the device
 * as customers. It will post the result to [MultiSelectContactsImportViewModel.importResult].
 * In the event of any error, it will be posted to [MultiSelectContactsImportViewModel.error].
 */
fun MultiSelectContactsImportViewModel.importSelectedContacts() {
    viewModelScope.launch {
        try {
            // postValue is used rather than assigning value because this block runs on the
            // dispatcher, which defaults to Dispatchers.Default rather than the main thread.
            withContext(dispatcher) {
                importing.postValue(true)
                // If selectedContacts was never set, nothing is sent and no result is posted. With
                // no contact marked selected, an empty list is still sent.
                selectedContacts.value?.let {
                    val input = it
                            .filter { model -> model.isSelected }
                            .map { model ->
                                // Only the selected phone number is shared for each customer.
                                with(model.contact) {
                                    CustomerInput(
                                            givenName = Input.optional(givenName),
                                            familyName = Input.optional(familyName),
                                            contacts = Input.optional(listOf(CustomerContactInput(
                                                    identity = model.selectedNumber,
                                                    identityDisplay = Input.optional(model.selectedNumber),
                                                    medium = ContactMedium.PHONE,
                                                    label = ContactLabel.MAIN
                                            )))
                                    )
                                }
                            }
                    val response: Response<CreateCustomersMutation.Data> = dataService.getApolloClient().mutate(CreateCustomersMutation(CreateCustomersInput(input))).await()
                    // Only the first GraphQL error is raised; the catch below posts it to error,
                    // and importResult is skipped.
                    response.errors?.firstOrNull()?.let { error -> throw ApolloErrorException(error) }
                    val importResponse = response.data?.createCustomers
                    val invalidCustomers = importResponse?.invalidCustomers?.sortedWith(FailureTypeComparator())
                    // A missing payload counts as zero imported customers, and invalidCustomers is
                    // then null.
                    val importedCustomerCount = importResponse?.numberOfImportedCustomers ?: 0
                    importResult.postValue(MultiSelectContactsImportResult(importedCustomerCount, invalidCustomers))
                }
            }
        } catch (err: Exception) {
            error.postValue(err)
        } finally {
            importing.postValue(false)
        }
    }
}
