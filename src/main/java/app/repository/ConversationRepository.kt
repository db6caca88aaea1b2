package app.repository

import app.business.model.Attachment
import app.graphql.FileUploadPresignedURLsQuery
import app.input.ConversationMessageMMSInput
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.ConversationMessage
import java.io.Serializable

/**
 * Also Invalidatable, so callers can have an implementation drop whatever it has cached.
 */
interface ConversationRepository : Invalidatable {
    suspend fun addParticipant(conversationId: String, participantPhoneNumber: String)
    suspend fun fetchConversation(conversationId: String): Conversation
    suspend fun sendMessage(conversationId: String, content: String?, attachments: List<Attachment>): Serializable
    suspend fun markConversationRead(conversationId: String)
    /**
     * Pages messages by an opaque cursor, narrowed by searchTerm, rather than by phone number as
     * fetchMessagesPage does.
     */
    suspend fun fetchMessagesPageByCursor(cursor: String, searchTerm: String): FetchedConversationMessagesViewModelPage
    suspend fun startConversation(number: String, message: String, attachments: List<ConversationMessageMMSInput>): Conversation
    /**
     * A plain call rather than suspend, so it does not wait on the network; null means no
     * conversation was found for the number.
     */
    fun getConversationDetails(number: String): Conversation?
    suspend fun fetchMessagesPage(phoneNumber: String, fromStart: Boolean): FetchedConversationMessagesViewModelPage
    fun getPageSize(): Int
    /**
     * Each uploaded file comes back as a presigned URL paired with its attachment type.
     */
    suspend fun uploadAttachments(files: List<Attachment>): List<Pair<FileUploadPresignedURLsQuery.PresignedURL, AttachmentType>>
    fun updateContact(
        phoneNumber: String,
        participantId: String,
        firstName: String,
        lastName: String
    )

    fun getMessages(conversationId: String): List<ConversationMessage>
    fun getConversations(): List<Conversation>
    fun findConversation(conversationId: String): Conversation?
    suspend fun getMessage(messageId: String): ConversationMessage?
    fun hasMoreConversations(): Boolean
    /**
     * fromStart asks for paging to begin again at the first page rather than continue.
     */
    suspend fun fetchNextConversationsListPage(searchTerm: String, fromStart: Boolean): FetchedConversationsViewModelPage

    suspend fun updateConversationTitle(conversationId: String, title: String): Conversation?
    suspend fun refreshConversation(conversationId: String)
    suspend fun deleteConversation(conversationId: String)
    suspend fun archiveConversation(conversationId: String): Conversation
    suspend fun loadConversation(conversationId: String): Conversation
}
