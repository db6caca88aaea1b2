/*
 * Loads the next page of missed calls for the selected phone number and appends it to
 * visibleCalls. It advances visibleCallsCursor so the following call resumes where this one ended.
 * It shares endReached, loading, isStale and the cursor with refetchMissedCallsCoroutine, which
 * resets them to start again from the first page. The result is the whole accumulated list passed
 * through filterList, not only the new page.
 */
package app.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.CallActivityOutcomeType
import app.graphql.CallActivitiesQuery
import app.input.CallActivityFilterInput

internal suspend fun CallActivityRepositoryImpl.fetchNextMissedCallsPage(forceRefresh: Boolean): FetchedCallsPage {
    val selectedPhoneNumber = userPhoneNumberRepository.selectedPhoneNumber
    // With no selected phone number, an empty page comes back with no request and loading left as
    // it was.
    if (selectedPhoneNumber.isNullOrEmpty()) return FetchedCallsPage(emptyList(), false)
    // endReached is set true only when the last response carried an end cursor, so false here
    // returns the loaded calls without a request.
    if (!endReached) return FetchedCallsPage(getMissedCalls(), endReached)
    loading = true

    val query = CallActivitiesQuery(
        first = Input.fromNullable(pageSize),
        after = Input.fromNullable(visibleCallsCursor),
        filter = Input.fromNullable(CallActivityFilterInput(outcome = CallActivityOutcomeType.MISSED)),
        phoneNumberId = Input.fromNullable(userPhoneNumberRepository.selectedPhoneNumber),
    )
    val client = dataService.getApolloClient()
    val response = if ((query as Any) is Mutation<*, *, *>) {
        client.mutate(query as Mutation<CallActivitiesQuery.Data, CallActivitiesQuery.Data, Operation.Variables>).await()
    } else if (forceRefresh) {
        // a forced refresh rebuilds the request with its own fetch options
        val builder = client.query(query).toBuilder()
        builder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
        builder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        builder.build().await()
    } else {
        client.query(query).await()
    }

    // loading is reset before throwing so a failed request does not leave it true.
    response.errors?.firstOrNull()?.let {
        loading = false
        throw ApolloErrorException(it)
    }

    // distinctBy keeps the first entry per id, so a call already in visibleCalls wins over a
    // re-fetched copy: [a, b] plus page [b, c] gives [a, b, c] with the earlier b.
    response.data?.callActivities?.edges?.let { edges ->
        // this set of calls response
        val callActivityFragments = edges.map { it.node.fragments.callActivityFragment }
        // add these calls to our visible calls
        visibleCalls.addAll(callActivityFragments)
        // keep only the first call for each id
        visibleCalls = visibleCalls.distinctBy { it.id }.toMutableList()
    }
    visibleCallsCursor = response.data?.callActivities?.pageInfo?.endCursor
    // mark that we should continue showing call activities
    endReached = visibleCallsCursor != null
    isStale = false
    loading = false
    return filterList(visibleCalls)
}
