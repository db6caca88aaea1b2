/*
 * Sends the unblock mutation for the view model's item and reports through the same successEvent
 * and errorEvent as the block path. Unlike blocking, it passes the raw number or customer id
 * straight to the mutation. The first GraphQL error is thrown as ApolloErrorException and caught
 * into errorEvent.
 */
package app.observers

import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.UnblockCustomerMutation
import app.graphql.UnblockNumberMutation

internal suspend fun NumberBlockingViewModel.unblockNumberContinuation() {
    // A null item returns without firing either event.
    val item = item ?: return
    val successEvent = successEvent
    val errorEvent = errorEvent

    try {
        // call correct API based on type of our item
        val mutation = when (item) {
            is BlockingUnblockingItem.PhoneNumber -> {
                dataService.getApolloClient().mutate(UnblockNumberMutation(item.phoneNumber)).await()
            }

            is BlockingUnblockingItem.Contact -> {
                dataService.getApolloClient().mutate(UnblockCustomerMutation(item.contact.id)).await()
            }

            else -> null
        }

        mutation?.errors
            ?.firstOrNull()
            ?.let { error -> throw ApolloErrorException(error) }

        // no errors returned, unblock was success!
        successEvent.value = Unit
    } catch (e: Exception) {
        errorEvent.value = e
    }
}
