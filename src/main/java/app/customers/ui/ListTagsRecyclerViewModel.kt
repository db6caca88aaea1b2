/*
 * Holds the repositories and the customer's messaging lists for the list tags, plus two one-shot
 * events: RemoveCustomerCallback sets removedListEvent after a successful removal and errorEvent
 * when it fails.
 */
package app.customers.ui

import androidx.lifecycle.ViewModel
import com.raltafen.chalkboard.models.MessagingList
import app.voip.SingleLiveEvent
import app.repository.CustomerListsRepositoryContract
import app.repository.ExcludedCustomerListRepository
import app.repository.ListsRepository

class ListTagsRecyclerViewModel(
        val customerExcludedListsRepository: ExcludedCustomerListRepository,
        val customerIncludedListsRepository: CustomerListsRepositoryContract,
        val listsRepository: ListsRepository,
        val messagingList: List<MessagingList>
) : ViewModel() {
    /**
     * Carries the list the customer was just removed from.
     */
    val removedListEvent = SingleLiveEvent<MessagingList>()
    val errorEvent = SingleLiveEvent<Throwable>()

    /** The customer's lists that the tags show. */
    val messagingLists: List<MessagingList> get() = messagingList
}
