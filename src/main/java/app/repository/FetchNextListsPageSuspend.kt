package app.repository

import app.graphql.ListNodesQuery
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.MessagingList

/**
 * Fetches the next page of lists and appends it to the lists loaded so far.
 */
internal suspend fun MessagingRepositoryImpl.fetchNextListsPageSuspend(
  forceNetwork: Boolean
): FetchedListsPage {
  // No further page: return the lists loaded so far.
  if (!hasMore) {
    return FetchedListsPage(getMessages(), isReady)
  }

  // Marks a request as in flight, so isLoading() reports true until the page has been appended.
  setLoaded(true)

  val response = try {
    dataService.getApolloClient()
      .execute(
        ListNodesQuery(
          first = Input.fromNullable(pageSize),
          after = pendingQuery?.let { Input.fromNullable(it) } ?: Input.absent()
        ),
        forceNetwork
      )
      .await()
      .throwErrorIfNotNull()
      .data
  } catch (e: Throwable) {
    setLoaded(false)
    throw e
  }

  // Append the fetched lists.
  response?.lists?.edges
    ?.map { it!!.node.fragments.list }
    ?.let { customers ->
      messages.addAll(
        customers.map { MessagingList(id = it.id, name = it.name, customerCount = it.customersTotalCount) }
      )
    }

  pendingQuery = response?.lists?.pageInfo?.endCursor
  // A missing response or missing pageInfo counts as no next page, so later calls return early.
  hasMore = response?.lists?.pageInfo?.hasNextPage == true

  invalidated = false
  setLoaded(false)

  return FetchedListsPage(getMessages(), hasMore)
}
