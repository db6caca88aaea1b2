package app.repository

import conversation.CallActivityFragment

/**
 * Paged call activity: all calls and missed calls, as CallActivityRepositoryImpl keeps them.
 */
interface CallActivityRepository {
    suspend fun fetchCalls(forceRefresh: Boolean): FetchedCallsPage
    suspend fun refetchMissedCalls(forceRefresh: Boolean): FetchedCallsPage
    fun isLoading(): Boolean
    fun hasMorePages(): Boolean
    fun getMissedCalls(): List<CallActivityFragment>
    fun getCalls(): List<CallActivityFragment>
    suspend fun fetchMissedCalls(forceRefresh: Boolean): FetchedCallsPage
    suspend fun refetchCalls(forceRefresh: Boolean): FetchedCallsPage

    /** Forgets every loaded call, as signing out does. */
    fun clear()
}
