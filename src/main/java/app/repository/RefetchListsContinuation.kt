/*
 * Restarts paging from an empty list when nothing is loaded, the lists are invalidated or refresh
 * is requested; otherwise it returns the cached lists.
 */
package app.repository

suspend fun ListsRepositoryImpl.refetchLists(refresh: Boolean): FetchedListsPage {
    if (customerLists.isEmpty() || listsInvalidated || refresh) {
        listsCursor = null
        listsHasMore = true
        customerLists.clear()
        return loadLists(refresh)
    }
    return FetchedListsPage(messages = getMessages(), hasNextPage = listsHasMore)
}
