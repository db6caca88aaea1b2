package app.repository

import com.raltafen.chalkboard.models.Conversation

/**
 * Conversations loaded so far and whether another page can be fetched.
 */
data class FetchedConversationsViewModelPage(
    val conversations: List<Conversation>,
    val hasMorePages: Boolean
)

/** The name the repository and the chats list use for this page. */
typealias FetchedConversationsPage = FetchedConversationsViewModelPage
