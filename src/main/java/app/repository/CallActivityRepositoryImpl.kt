/*
 * Holds call activity in memory: a full list in cachedCalls, a missed-call list in visibleCalls,
 * and the cursors and flags used to page through both. Each suspend fetch or refetch moves to the
 * IO dispatcher before running its page routine. refetchCalls first decides whether the cached
 * list can be returned as it is. filterList reduces any list to missed inbound calls.
 */
package app.repository

import app.auth2.AuthService
import com.raltafen.chalkboard.type.CallActivityDirectionType
import com.raltafen.chalkboard.type.CallActivityOutcomeType
import conversation.CallActivityFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps two lists of call activity. getMissedCalls exposes visibleCalls and getCalls
 * exposes cachedCalls, each as a copy.
 */
class CallActivityRepositoryImpl(
    val dataService: AuthService,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl
) : CallActivityRepository {
    val pageSize: Int = 48
    var cachedCalls = mutableListOf<CallActivityFragment>()
    var visibleCalls = mutableListOf<CallActivityFragment>()
    var isStale = false
    var hasMore = true
    var loading = false
    var nextCursor: String? = null
    var visibleCallsCursor: String? = null
    /**
     * Starts true; filterList reports it as the flag of the page it builds.
     */
    var endReached = true
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun fetchCalls(forceRefresh: Boolean): FetchedCallsPage {
        return withContext(this.dispatcher) {
            fetchNextCallsPageCoroutine(forceRefresh)
        }
    }

    override suspend fun refetchMissedCalls(forceRefresh: Boolean): FetchedCallsPage {
        return withContext(this.dispatcher) {
            refetchMissedCallsCoroutine(forceRefresh)
        }
    }

    override fun isLoading(): Boolean = this.loading

    /**
     * Resets both lists and both cursors so the next fetch begins at the first page; isStale,
     * loading and endReached keep their values.
     */
    override fun clear() {
        cachedCalls.clear()
        visibleCalls.clear()
        nextCursor = null
        visibleCallsCursor = null
        hasMore = true
    }

    override fun hasMorePages(): Boolean = this.hasMore

    override fun getMissedCalls(): List<CallActivityFragment> = this.visibleCalls.toList()

    override fun getCalls(): List<CallActivityFragment> = this.cachedCalls.toList()

    override suspend fun fetchMissedCalls(forceRefresh: Boolean): FetchedCallsPage {
        return withContext(this.dispatcher) {
            fetchNextMissedCallsPage(forceRefresh)
        }
    }

    override suspend fun refetchCalls(forceRefresh: Boolean): FetchedCallsPage {
        // Serves the cache without a request when it holds calls, is not stale and no refresh is
        // forced; for example 12 cached calls with both flags false return those 12 and the
        // current hasMore.
        if (this.cachedCalls.size > 0 && !this.isStale && !forceRefresh) {
            return FetchedCallsPage(getCalls(), hasMore)
        }
        // Resetting hasMore and the cursor makes fetchCalls start again from the first page.
        this.hasMore = true
        this.nextCursor = null
        this.cachedCalls.clear()
        return fetchCalls(forceRefresh)
    }

    // Keeps only missed inbound calls
    fun filterList(
        list: List<conversation.CallActivityFragment>
    ): FetchedCallsPage {
        // Builds a new list and leaves the input untouched; an empty input gives an empty page.
        val toReturn = mutableListOf<CallActivityFragment>()
        for (call in list) {
            if (call.outcome == CallActivityOutcomeType.MISSED && call.direction == CallActivityDirectionType.INBOUND) {
                toReturn.add(call)
            }
        }
        return FetchedCallsPage(toReturn, this.endReached)
    }
}
