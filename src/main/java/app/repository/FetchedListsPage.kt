package app.repository

import com.raltafen.chalkboard.models.MessagingList

/**
 * The lists loaded so far and whether another page can be fetched.
 */
data class FetchedListsPage(val messages: List<MessagingList>, val hasNextPage: Boolean)
