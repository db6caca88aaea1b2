/*
 * Adds a customer to a list through the GraphQL mutation, suspending until the response arrives,
 * and throws ApolloErrorException if the response carries errors.
 */
package app.repository

import app.graphql.AddCustomerToListMutation
import app.input.AddCustomerToListInput
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

suspend fun ListsRepositoryImpl.addCustomerToList(listId: String, customerId: String) {
    dataService.getApolloClient().mutate(
        AddCustomerToListMutation(
            AddCustomerToListInput(
                customerId = customerId,
                listId = listId
            )
        )
    ).await().errors?.firstOrNull()?.let {
        // Only the first GraphQL error is wrapped and thrown; any later ones in the same response
        // are dropped.
        throw ApolloErrorException(it)
    }
}
