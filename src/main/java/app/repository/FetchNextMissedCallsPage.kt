package app.repository

import com.google.android.gms.internal.measurement.z3_2
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.CallActivityOutcomeType
import app.graphql.CallActivitiesQuery
import app.input.CallActivityFilterInput

internal suspend fun CallActivityRepositoryImpl.fetchNextMissedCallsPage(forceRefresh: Boolean): FetchedCallsPage {
    val selectedPhoneNumber = userPhoneNumberRepository.selectedPhoneNumber
    // With no selected phone number, this returns an empty page that reports no more pages, before
    // any request is made.
    if (selectedPhoneNumber.isNullOrEmpty()) return FetchedCallsPage(emptyList(), false)
    // showAll is false once a page came back without an endCursor, so the current customers are
    // returned without a request.
    if (!showAll) return FetchedCallsPage(customers, showAll)
    loading = true

    val query = CallActivitiesQuery(
        pageSize = t8.j_2.a_2.a(pageSize),
        cursor = t8.j_2.a_2.b(pageCursor),
        filter = t8.j_2.a_2.b(CallActivityFilterInput(outcome = CallActivityOutcomeType.MISSED)),
        phoneNumberId = t8.j_2.a_2.b(userPhoneNumberRepository.selectedPhoneNumber),
    )
    val client = dataService.apolloClient
    val response = if ((query as Any) is t8.l_2<*>) {
        androidx.emoji2.text.b_2.d(client.a(query as t8.l_2<CallActivitiesQuery.Data>))
    } else if (forceRefresh) {
        // a forced refresh rebuilds the request with its own fetch options
        val builder = client.b(query).f()
        builder.h = z3_2.z
        builder.e = u8.b_2.a
        androidx.emoji2.text.b_2.d(g9.f_2(builder))
    } else {
        androidx.emoji2.text.b_2.d(client.b(query))
    }

    // This throws before any state is changed, so visibleCalls and pageCursor keep their earlier
    // values.
    response.c?.firstOrNull()?.let { throw ApolloErrorException(it) }

    response.b?.callActivities?.edges?.let { edges ->
        // this set of calls response
        val callActivityFragments = edges.map { it.node.fragments.callActivityFragment }
        // add these calls to our visible calls
        visibleCalls.addAll(callActivityFragments)
        // keep only the first call for each id
        visibleCalls = visibleCalls.distinctBy { it.id }.toMutableList()
    }
    // A null endCursor, or no data at all, means there is no next page. That turns showAll off,
    // and later calls stop at the early return.
    pageCursor = response.b?.callActivities?.pageInfo?.endCursor
    // mark that we should continue showing call activities
    showAll = pageCursor != null
    searchInProgress = false
    loading = false
    return buildFetchedCallsPage(customers)
}
