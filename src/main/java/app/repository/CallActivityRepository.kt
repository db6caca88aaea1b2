package app.repository

import conversation.CallActivityFragment

/**
 * Paged call activity: all calls and missed calls, as CallActivityRepositoryImpl keeps them.
 */
interface CallActivityRepository {
    suspend fun fetchLists(forceRefresh: Boolean): FetchedCallsPage
    suspend fun refetchMissedCalls(forceRefresh: Boolean): FetchedCallsPage
    fun isLoading(): Boolean
    fun hasMorePages(): Boolean
    fun getCustomers(): List<CallActivityFragment>
    fun getSelectedCustomers(): List<CallActivityFragment>
    suspend fun fetchCustomers(forceRefresh: Boolean): FetchedCallsPage
    suspend fun deleteList(forceRefresh: Boolean): FetchedCallsPage

    /** Forgets every loaded call, as signing out does. */
    fun clear()
}
