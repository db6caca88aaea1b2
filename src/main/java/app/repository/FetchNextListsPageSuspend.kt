package app.repository

import app.graphql.ListNodesQuery
import com.raltafen.chalkboard.models.MessagingList

/**
 * Fetches the next page of lists and appends it to the lists loaded so far.
 */
internal suspend fun MessagingRepositoryImpl.fetchNextListsPageSuspend(
  forceNetwork: Boolean
): FetchedListsPage {
  // No further page: return the lists loaded so far.
  if (!hasMore) {
    return FetchedListsPage(getMessages(), isReady())
  }

  // Marks a request as in flight, so isLoading() reports true until the page has been appended.
  setLoaded(true)

  val response =
    dataService.getApolloClient()
      .execute(
        ListNodesQuery(
          first = t8.j_2(pageSize, true),
          after = pendingQuery?.let { t8.j_2(it, true) } ?: t8.j_2(null, false)
        ),
        forceNetwork
      )
      .await()
      .throwErrorIfNotNull()
      .data

  // Append the fetched lists.
  response?.lists?.edges
    ?.map { it.node.fragment.summary }
    ?.let { customers ->
      messages.addAll(
        customers.map { MessagingList(id = it.id, name = it.name, customersTotalCount = it.customersTotalCount) }
      )
    }

  pendingQuery = response?.lists?.pageInfo?.endCursor
  // A missing response or missing pageInfo counts as no next page, so later calls return early.
  hasMore = response?.lists?.pageInfo?.hasNextPage == true

  invalidated = false
  setLoaded(false)

  return FetchedListsPage(getMessages(), hasMore)
}
