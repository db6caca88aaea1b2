/*
 * Each function sends one mutation through execute and throwErrorIfNotNull, then updates the
 * repository's messages list, calls invalidate, or does neither.
 */
package app.repository

import app.graphql.AddCustomerToListMutation
import app.graphql.CreateListMutation
import app.graphql.DeleteListsMutation
import app.graphql.SendBroadcastMessageMutation
import app.graphql.UpdateListMutation
import app.input.AddCustomerToListInput
import app.input.CreateListInput
import app.input.DeleteListsInput
import app.input.ListInput
import app.input.ListPatch
import app.input.SendBroadcastMessageInput
import app.input.UpdateListInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.MessagingList

/**
 * The list operations that MessagingRepositoryImpl runs on its dispatcher.
 */
internal suspend fun MessagingRepositoryImpl.addCustomerToListSuspend(listId: String, customerId: String) {
  // A GraphQL error is raised as ApolloErrorException. Nothing local changes here, so customer
  // counts held in messages stay as they were.
  dataService.getApolloClient()
    .execute(AddCustomerToListMutation(AddCustomerToListInput(customerId = customerId, listId = listId)))
    .await()
    .throwErrorIfNotNull()
}

internal suspend fun MessagingRepositoryImpl.deleteListSuspend(listId: String) {
  val response = dataService.getApolloClient()
    .execute(DeleteListsMutation(DeleteListsInput(listOf(listId))))
    .await()
    .throwErrorIfNotNull()
  // The list is dropped locally, and the repository invalidated, only when the server reports
  // exactly one deletion. A count of 0 or a null count leaves messages untouched.
  if (response.data?.deleteLists?.deletedCount == 1) {
    messages.removeAll { it.id == listId }
    invalidate()
  }
}

/**
 * forceNetwork is passed through unchanged.
 */
internal suspend fun MessagingRepositoryImpl.loadNextPageSuspend(forceNetwork: Boolean): FetchedListsPage =
  refetchListsSuspend(forceNetwork)

/**
 * Creates a list named [name] with no customers.
 */
internal suspend fun MessagingRepositoryImpl.fetchCustomerSuspend(name: String): MessagingList {
  // A null anywhere along the data chain becomes an IllegalStateException, so callers never
  // receive a null list.
  val list = dataService.getApolloClient()
    .execute(CreateListMutation(CreateListInput(ListInput(customerIds = Input.absent(), name = name))))
    .await()
    .throwErrorIfNotNull()
    .data?.createList?.list?.fragments?.list
    ?: throw IllegalStateException("CreateListMutation did not return the new list.")
  // The new list is not added to messages here. invalidate is called instead.
  invalidate()
  return MessagingList(id = list.id, name = list.name, customerCount = list.customersTotalCount)
}

internal suspend fun MessagingRepositoryImpl.renameListSuspend(name: String, listId: String): MessagingList {
  val list = dataService.getApolloClient()
    .execute(UpdateListMutation(UpdateListInput(id = listId, patch = ListPatch(name = Input.fromNullable(name)))))
    .await()
    .throwErrorIfNotNull()
    .data?.updateList?.list?.fragments?.list
    ?: throw IllegalStateException("UpdateListMutation did not return the list.")
  // The entry with the returned id is replaced by one built from the server's name and count. If
  // no entry matches, messages is left as it was.
  messages.replaceAll { if (it.id == list.id) MessagingList(list.id, list.name, list.customersTotalCount) else it }
  return MessagingList(id = list.id, name = list.name, customerCount = list.customersTotalCount)
}

/**
 * Sends [message] to every customer of the list [listId] from the selected phone number and
 * returns how many messages were sent.
 */
internal suspend fun MessagingRepositoryImpl.customerListCountSuspend(listId: String, message: String): Int =
  dataService.getApolloClient()
    .execute(
      SendBroadcastMessageMutation(
        SendBroadcastMessageInput(
          listId = listId,
          message = message,
          phoneNumberId = userPhoneNumberRepository.getSelectedPhoneNumber()?.let { Input.fromNullable(it) } ?: Input.absent()
        )
      )
    )
    .await()
    .throwErrorIfNotNull()
    .data?.sendBroadcastMessage?.messageCount ?: 0
