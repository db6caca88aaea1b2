package app.repository

/**
 * Reloads the missed calls from the first page when nothing is cached,
 * a search is running or a refresh is forced.
 */
internal suspend fun CallActivityRepositoryImpl.refetchMissedCallsCoroutine(forceRefresh: Boolean): FetchedCallsPage {
    // Clearing showAll, pageCursor and visibleCalls makes fetchMissedCalls start again from the
    // first page.
    if (cachedCalls.isEmpty() || isStale || forceRefresh) {
        endReached = true
        visibleCallsCursor = null
        visibleCalls.clear()
        return fetchMissedCalls(forceRefresh)
    }
    // otherwise return the page that is already loaded
    return filterList(visibleCalls)
}
