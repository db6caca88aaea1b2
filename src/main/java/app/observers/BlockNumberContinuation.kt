/*
 * Sends the block mutation for the view model's current item and reports the outcome through its
 * two single-shot events. The item's type picks the number or the customer mutation. The first
 * GraphQL error in the response is thrown so that the catch block routes it, like any other
 * exception, to errorEvent. Otherwise successEvent fires.
 */
package app.observers

import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.BlockCustomerMutation
import app.graphql.BlockNumberMutation
import app.input.BlockCustomerInput
import app.input.BlockNumberInput

internal suspend fun NumberBlockingViewModel.blockNumberContinuation() {
    // A null item returns at once, and neither event fires.
    val item = item ?: return
    val successEvent = successEvent
    val errorEvent = errorEvent

    try {
        // call correct API based on type of our item
        val mutation = when (item) {
            is BlockingUnblockingItem.PhoneNumber -> {
                dataService.getApolloClient().mutate(BlockNumberMutation(BlockNumberInput(item.phoneNumber))).await()
            }

            is BlockingUnblockingItem.Contact -> {
                dataService.getApolloClient().mutate(BlockCustomerMutation(BlockCustomerInput(item.contact.id))).await()
            }

            else -> null
        }

        mutation?.errors
            ?.firstOrNull()
            ?.let { error -> throw ApolloErrorException(error) }

        // no errors returned, block was success!
        successEvent.value = Unit
    } catch (e: Exception) {
        errorEvent.value = e
    }
}
