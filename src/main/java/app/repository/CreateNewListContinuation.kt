/*
 * Creates a named list through the GraphQL mutation, optionally with initial customer IDs, and
 * returns it as a MessagingList. Errors are checked before data, so a response carrying both still
 * throws.
 */
package app.repository

import app.graphql.CreateListMutation
import app.input.CreateListInput
import app.input.ListInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

suspend fun ListsRepositoryImpl.createNewList(name: String, customers: List<Customer>?): MessagingList {
    val newList = dataService.getApolloClient().mutate(
        CreateListMutation(
            CreateListInput(
                list = ListInput(
                    name = name,
                    customerIds = Input.optional(customers?.map { it.id })
                )
            )
        )
    ).await()
    newList.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
    }
    newList.data?.createList?.list?.fragments?.list?.also {
        // invalidate() runs only when the list fragment is present, marking loaded lists stale
        // before the result is returned.
        invalidate()
    }?.let {
        return MessagingList(
            id = it.id,
            name = it.name,
            customerCount = it.customersTotalCount
        )
    }
    // Reached when there are no errors but any step of the data path down to the list fragment is
    // null.
    throw IllegalStateException("CreateListMutation did not return the new list.")
}
