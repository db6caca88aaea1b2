/*
 * Pages through call activity: after two early returns, one query built from pageSize, nextCursor
 * and the selected number is merged into cachedCalls and the cursor advances, with loading held
 * true until finally clears it, even on a throw.
 */
package app.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.CallActivitiesQuery

/**
 * The next page of all calls (fetchCalls): the counterpart of fetchNextMissedCallsPage on
 * cachedCalls, nextCursor and hasMore, without the outcome filter.
 */
internal suspend fun CallActivityRepositoryImpl.fetchNextCallsPageCoroutine(forceRefresh: Boolean): FetchedCallsPage {
    if (userPhoneNumberRepository.selectedPhoneNumber.isNullOrEmpty()) return FetchedCallsPage(emptyList(), false)
    if (!hasMore) return FetchedCallsPage(getCalls(), hasMore)
    loading = true
    try {
    val query = CallActivitiesQuery(
        first = Input.fromNullable(pageSize),
        after = Input.fromNullable(nextCursor),
        phoneNumberId = Input.fromNullable(userPhoneNumberRepository.selectedPhoneNumber),
    )
    val call = dataService.getApolloClient().query(query)
    val response = if (forceRefresh) {
        call.toBuilder().httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY).build().await()
    } else {
        call.await()
    }
    // The first GraphQL error is thrown before any state changes, so nextCursor and hasMore keep
    // their values and the same page can be requested again.
    response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
    response.data?.callActivities?.edges?.let { edges ->
        cachedCalls.addAll(edges.map { it.node.fragments.callActivityFragment })
        // distinctBy keeps the first copy of each id, so a call that comes back on a later page
        // stays where it first appeared.
        cachedCalls = cachedCalls.distinctBy { it.id }.toMutableList()
    }
    nextCursor = response.data?.callActivities?.pageInfo?.endCursor
    // A null endCursor ends paging. For example, cursor "c2" followed by null sets hasMore to
    // false, and later calls return the cache at the second guard.
    hasMore = nextCursor != null
    isStale = false
    return FetchedCallsPage(getCalls(), hasMore)
    } finally {
        loading = false
    }
}
