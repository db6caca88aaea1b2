/*
 * Contract for paging a customer's messaging lists and for changing them: membership, renaming,
 * deletion, counts and fetching one entry. It extends Invalidatable, so callers can mark loaded
 * pages as stale.
 */
package app.repository

import com.raltafen.chalkboard.models.MessagingList

interface ListsRepository : Invalidatable {
    /**
     * Both loaders return the lists loaded so far together with a has-next flag in a
     * FetchedListsPage.
     */
    suspend fun loadLists(refresh: Boolean): FetchedListsPage
    suspend fun loadNextPage(refresh: Boolean): FetchedListsPage
    val hasNextPage: Boolean
    val pageSize: Int
    val isReady: Boolean
    suspend fun addCustomerToList(listId: String, customerId: String)
    suspend fun removeCustomerFromList(listId: String, customerId: String)
    suspend fun renameList(listId: String, name: String): MessagingList
    suspend fun deleteList(listId: String)
    suspend fun getCustomerListCount(customerId: String, excludeListId: String): Int
    suspend fun fetchCustomer(customerId: String): MessagingList
}
