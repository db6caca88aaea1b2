/*
 * Loads the next page of customers from the GraphQL API and appends it to the repository's list,
 * tracking the end cursor and whether more pages remain. When canLoadMore is false it returns the
 * current list and sends no request. Otherwise it sets the loading flag, runs a network-only
 * query, throws that query's first error as ApolloErrorException, and clears the flag once the
 * page is stored.
 */
package app.repository

import androidx.compose.ui.platform.v3_2
import androidx.emoji2.text.d
import app.cache.CacheControl
import app.call.QueryCall
import app.codec.Optional
import app.graphql.CustomerNodesQuery
import com.google.android.gms.internal.measurement.z3_2
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

internal suspend fun CustomerRepositoryImpl.fetchNextCustomerPage(): FetchedCustomersPage {
    if (!this.canLoadMore) {
        return FetchedCustomersPage(getCustomers(), this.canLoadMore)
    }
    setLoading(true)
    val pageSize = Optional(Integer.valueOf(this.pageSize), true)
    // Before any page has been read lastEndReached is null, so the cursor goes out as
    // Optional(null, false); later calls wrap the stored end cursor with true.
    val afterCursor = this.lastEndReached
        ?.let { Optional(it, true) }
        ?: Optional(null as String?, false)

    val callBuilder = this.dataService.getApolloClient()
        .query(
            CustomerNodesQuery(
                customerCount = pageSize,
                lastEndReached = afterCursor,
                searchTerm = this.listsState,
            )
        )
        .toBuilder()
    callBuilder.fetchPolicy = z3_2.z
    callBuilder.cachePolicy = CacheControl.NETWORK_ONLY
    val executeAwait = QueryCall(callBuilder).d()
    executeAwait.getErrors()?.firstOrNull()?.let { error ->
        throw ApolloErrorException(error)
    }

    val data = executeAwait.getData() as CustomerNodesQuery.CustomerNodesData?
    val customersConnection = data?.getCustomers()
    val pageInfo = customersConnection?.getPageInfo()
    val edges = customersConnection?.getEdges()
    val items = edges?.map { it.getNode() }
    if (items != null) {
        // Drops every node in which any contact's identityDisplay makes v3_2.z return true.
        val filtered = items.filter { node ->
            node.getFragments().getCustomerFragment().getCustomerContacts().none { v3_2.z(it.identityDisplay) }
        }
        this.customers.addAll(filtered)
    }
    this.lastEndReached = pageInfo?.getEndCursor()
    // Only an explicit true for hasNextPage keeps paging on; a missing pageInfo ends it.
    this.canLoadMore = if (pageInfo?.getHasNextPage() == true) true else false
    this.isEndReached = false
    setLoading(false)
    return FetchedCustomersPage(getCustomers(), this.canLoadMore)
}
