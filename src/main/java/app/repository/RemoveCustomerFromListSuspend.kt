/*
 * Sends a remove-from-list mutation, suspends until the response arrives and passes it to
 * throwErrorIfNotNull; nothing is returned, and no invalidate call follows.
 */
package app.repository

import app.graphql.RemoveCustomerFromListMutation
import app.input.RemoveCustomerFromListInput
import com.apollographql.apollo.coroutines.await

internal suspend fun MessagingRepositoryImpl.removeCustomerFromListSuspend(
  customerId: String,
  listId: String
) {
  dataService.getApolloClient()
    .execute(
      RemoveCustomerFromListMutation(
        input = RemoveCustomerFromListInput(customerId = customerId, listId = listId)
      )
    )
    .await()
    .throwErrorIfNotNull()
}
