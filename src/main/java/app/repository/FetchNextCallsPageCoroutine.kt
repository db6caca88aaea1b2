package app.repository

import app.graphql.CallActivitiesQuery
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

/**
 * The next page of every call of the selected number (fetchLists), appended to cachedCalls; the missed
 * calls' fetchNextMissedCallsPage does the same for visibleCalls.
 */
internal suspend fun CallActivityRepositoryImpl.fetchNextCallsPageCoroutine(forceRefresh: Boolean): FetchedCallsPage {
    val phoneNumberId = userPhoneNumberRepository.selectedPhoneNumber
    if (phoneNumberId.isNullOrEmpty()) return FetchedCallsPage(emptyList(), false)
    if (!hasMore) return FetchedCallsPage(getSelectedCustomers(), false)
    loading = true
    try {
        val call = dataService.getApolloClient()
            .query(CallActivitiesQuery(Input.fromNullable(pageSize), Input.optional(nextCursor), Input.absent(), Input.optional(phoneNumberId)))
        val response = (if (forceRefresh) {
            call.toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_ONLY).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).build()
        } else call).await()
        response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val connection = response.data?.callActivities
        connection?.edges?.let { edges ->
            cachedCalls = (cachedCalls + edges.map { it.node.fragments.callActivityFragment }).distinctBy { it.id }.toMutableList()
        }
        nextCursor = connection?.pageInfo?.endCursor
        hasMore = nextCursor != null
        isStale = false
        return FetchedCallsPage(getSelectedCustomers(), hasMore)
    } finally {
        loading = false
    }
}
