package app.repository

/**
 * Called on refresh: clears the loaded lists and fetches them again when they are
 * empty or invalidated, or when the network is forced.
 */
internal suspend fun MessagingRepositoryImpl.refetchListsSuspend(
  forceNetwork: Boolean
): FetchedListsPage {
  val requiresRefetch = messages.isEmpty() || invalidated

  if (!requiresRefetch && !forceNetwork) {
    return FetchedListsPage(getMessages(), isReady)
  }

  // Resets paging so loadLists starts again from the first page.
  hasMore = true
  pendingQuery = null
  messages.clear()

  return loadLists(forceNetwork)
}
