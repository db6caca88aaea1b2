/*
 * Asks the backend whether another phone number can be provisioned and publishes the answer on the
 * view model. It runs the query on the view model's Apollo client, turns the first GraphQL error
 * into an exception, stores the business subscription type, and then writes a status reason into
 * provisionStatusFlow. Any exception, from the network or from the error check, sets successEvent
 * to Unit instead.
 */
package app.phonenumber

import app.graphql.CanPhoneNumberBeProvisionedQuery
import app.repository.execute
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatus
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatusReason

internal suspend fun canAddPhoneNumber(phoneNumbersViewModel: PhoneNumberSettingsViewModel) {
    try {
        val query: CanPhoneNumberBeProvisionedQuery = CanPhoneNumberBeProvisionedQuery()
        val graphQl = phoneNumbersViewModel.dataService.getApolloClient()
        val response = graphQl.execute(query).await()
        // The first GraphQL error is raised as an exception
        response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val data: CanPhoneNumberBeProvisionedQuery.Data? = response.data
        val createProvision: CanPhoneNumberBeProvisionedQuery.CanProvisionPhoneNumber? =
            data?.me?.business?.canProvisionPhoneNumber
        phoneNumbersViewModel.subscriptionType = data?.me?.business?.subscriptionType
        val reason: ProvisionPhoneNumberStatusReason?
        when (createProvision?.status) {
            ProvisionPhoneNumberStatus.ALLOWED -> {
                reason = ProvisionPhoneNumberStatusReason.PASSED_CHECKS
                phoneNumbersViewModel.provisionStatusFlow.value = reason
            }
            else -> {
                reason = createProvision?.reason
                phoneNumbersViewModel.provisionStatusFlow.value = reason
            }
        }
    } catch (e: Exception) {
        phoneNumbersViewModel.successEvent.value = Unit
    }
}
