/*
 * Repository for messaging lists whose public suspend methods each switch to Dispatchers.IO and
 * hand off to a matching suspend helper. The internal fields hold the state those helpers read and
 * update. messages is the backing store, which getMessages copies out. hasMore drives both
 * hasNextPage and isReady.
 */
package app.repository

import com.raltafen.chalkboard.models.MessagingList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth2.AuthService

open class MessagingRepositoryImpl(
    internal val dataService:              AuthService,
    internal val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl
) : ListsRepository {

    private var loaded = false
    internal var pendingQuery: String? = null
    internal var invalidated = false
    /**
     * Starts true, so hasNextPage and isReady both report true until something clears it.
     */
    internal var hasMore = true

    override val hasNextPage: Boolean get() = hasMore
    private val dispatcher = Dispatchers.IO
    override val pageSize = 48
    override val isReady: Boolean get() = hasMore

    internal val messages: ArrayList<MessagingList> = ArrayList()
    /**
     * withContext runs the helper on Dispatchers.IO and resumes the caller in its own context with
     * the result.
     */
    override suspend fun loadLists(forceNetwork: Boolean): FetchedListsPage {
        return withContext(dispatcher){ fetchNextListsPageSuspend(forceNetwork) }
    }
    final override suspend fun addCustomerToList(listId: String, customerId: String) {
        withContext(dispatcher){addCustomerToListSuspend(listId,customerId)}
    }
    final override suspend fun deleteList(listId: String){
        withContext(dispatcher){ deleteListSuspend(listId)}
    }
    override suspend fun loadNextPage(forceNetwork: Boolean): FetchedListsPage {
        return withContext(dispatcher) { loadNextPageSuspend(forceNetwork) }
    }

    /**
     * Only raises the flag; no loaded messages are dropped here.
     */
    override fun invalidate() { invalidated = true }

    /**
     * Returns a copy, so callers cannot change the backing ArrayList.
     */
    open fun getMessages(): List<MessagingList> = messages.toList()

    open fun setLoaded(loaded: Boolean) { this.loaded = loaded }

    /**
     * Returns the flag stored by setLoaded, unchanged.
     */
    open fun isLoading(): Boolean = loaded

    final override suspend fun fetchCustomer(customerId: String): MessagingList {
        return withContext(dispatcher){fetchCustomerSuspend(customerId)}
    }

    final override suspend fun renameList(listId: String, name: String): MessagingList {
        return withContext(dispatcher){renameListSuspend(name,listId)}
    }

    final override suspend fun getCustomerListCount(listId: String, customerId: String): Int {
        return withContext(dispatcher){customerListCountSuspend(listId,customerId)}
    }

    final override suspend fun removeCustomerFromList(listId: String, customerId: String) {
        withContext(dispatcher){removeCustomerFromListSuspend(customerId,listId)}
    }
}
