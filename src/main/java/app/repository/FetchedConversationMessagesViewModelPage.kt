package app.repository

import com.raltafen.chalkboard.models.ConversationMessage

/**
 * Messages from one fetch and whether further pages remain to load.
 */
data class FetchedConversationMessagesViewModelPage(val messages: List<ConversationMessage>, val hasMorePages: Boolean)

/** The name the repository and the thread use for this page. */
typealias FetchedMessagesPage = FetchedConversationMessagesViewModelPage
