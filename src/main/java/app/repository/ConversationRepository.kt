/*
 * Declares the conversation and message operations: paging through conversations and each
 * conversation's messages, looking conversations up by id or phone number, creating conversations,
 * and sending, resending, forwarding and deleting messages. It also covers presigned upload URLs
 * for attachments. Suspend members are meant to be called from a coroutine, while refresh and the
 * plain getters are ordinary calls. It extends Invalidatable, and clear drops what is held for the
 * user.
 */
package app.repository

import app.business.model.Attachment
import app.graphql.FileUploadPresignedURLsQuery
import app.input.ConversationMessageMMSInput
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.ConversationMessage

interface ConversationRepository : Invalidatable {
    /**
     * fromStart (isMainThread) asks for paging to begin again at the first page rather than
     * continue.
     */
    suspend fun fetchConversationsPage(searchQuery: String, isMainThread: Boolean): FetchedConversationsPage
    suspend fun fetchNextConversationMessagesPage(cursor: String?, conversationId: String): FetchedMessagesPage
    fun getConversation(conversationId: String): Conversation?
    suspend fun fetchConversation(conversationId: String): Conversation?
    fun hasMoreConversations(): Boolean
    suspend fun fetchCustomerConversation(conversationId: String): Conversation?
    fun getMessages(conversationId: String): List<ConversationMessage>
    suspend fun deleteConversation(conversationId: String)
    /**
     * Unlike the other writes here, updateContact is not suspend; phoneNumber must be given while
     * either name may be null.
     */
    fun updateContact(
        conversationId: String,
        firstName: String?,
        lastName: String?,
        phoneNumber: String
    )

    fun getPageSize(): Int
    /** Drops everything held for the signed-in user (log-out). */
    fun clear()
    /**
     * Each pair joins a presigned upload URL with an attachment type that may be null, and the
     * list itself may also be null.
     */
    suspend fun fetchAttachmentUploadURLs(attachments: List<Attachment>): List<Pair<FileUploadPresignedURLsQuery.PresignedURL, AttachmentType?>>?
    fun getConversations(): List<Conversation>
    fun findConversation(phoneNumber: String?): Conversation?
    suspend fun createNewConversationByPhoneNumber(body: String, to: String, attachments: List<ConversationMessageMMSInput>?): Conversation
    suspend fun createNewConversationByCustomer(customerId: String, body: String): Conversation
    suspend fun sendMessage(conversationId: String, body: String, attachments: List<ConversationMessageMMSInput>?): ConversationMessage?
    /**
     * Pages conversations, narrowed by searchQuery, from the stored cursor.
     */
    suspend fun fetchMessagesPageByCursor(searchQuery: String, isMainThread: Boolean): FetchedConversationsPage
    suspend fun markConversationAsRead(conversationId: String)
    suspend fun fetchConversationForPhoneNumber(conversationId: String): Conversation?
    suspend fun deleteConversationMessage(messageId: String)
    suspend fun resendMessage(messageId: String): ConversationMessage
    suspend fun forwardMessage(messageId: String, conversationId: String)

    /**
     * Reloads the first page of conversations from the server, blocking the calling (background)
     * thread.
     */
    fun refresh()
}
