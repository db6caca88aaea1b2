package app.repository

suspend fun CustomerIncludedListsRepositoryImpl.refetchLists(refresh: Boolean): FetchedListsPage {
    // Restarts from the first page when empty, cancelled or refreshing.
    if (lists.isEmpty() || cancelled || refresh) {
        cursor = null
        hasNextPage = true
        lists.clear()
        return loadLists(refresh)
    }
    return FetchedListsPage(messages = messages, hasNextPage = hasNextPage)
}
