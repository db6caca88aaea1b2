/*
 * Sends one text message, with optional MMS attachments, to a conversation through a GraphQL
 * mutation and returns the message the server created. First it records a SEND_PENDING placeholder
 * in the repository's pending map under tempId. The server's message is then mapped from its
 * fragment and put at the front of the conversation's cached list.
 */
package app.repository

import app.graphql.CreateConversationMessageMutation
import app.input.ConversationMessageInput
import app.input.ConversationMessageMMSInput
import app.input.CreateConversationMessageInput
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.type.ReviewRatingType
import java.util.Date
import java.util.UUID

class SendMessageSuspend(
    private val text: String,
    private val repository: ChatRepositoryImpl,
    private val tempId: UUID,
    private val conversationId: String,
    private val attachments: List<ConversationMessageMMSInput>?
) {
    suspend operator fun invoke(): ConversationMessage {
        val now = Date()
        val pendingMsg = ConversationMessage(
            UUID.randomUUID().toString(),
            text,
            0,
            ReviewRatingType.UNSPECIFIED,
            false,
            ConversationMessageDeliveryStatus.SEND_PENDING,
            ConversationMessage.FragmentMapper.formatMessageTime(now),
            now,
            now.toString(),
            true,
            ConversationMessage.MessageType.FREE_TEXT
        )
        // The map is keyed by tempId, not by the placeholder's own random id, and it also stores
        // the conversationId.
        repository._pendingMessages[tempId] = Pair(conversationId, pendingMsg)


        // If await or throwIfError throws, the removal below is never reached and the placeholder
        // stays pending. A null data still removes it, and then the chain ends in the
        // IllegalStateException.
        return CreateConversationMessageMutation(
            CreateConversationMessageInput(
                ConversationMessageInput(conversationId, text, attachments.toValueOpt()),
                repository.userPhoneNumberRepository.getCurrentPhoneNumber().toValueOpt()
            )
        )
            .run { repository.dataService.client().mutate(this) }
            .await()
            .throwIfError()
            .data
            .also { repository._pendingMessages.remove(tempId) }
            ?.createConversationMessage
            ?.conversationMessage
            ?.fragments
            ?.conversationMessage
            ?.let { ConversationMessage.FragmentMapper.fromFragment(it) }
            ?.also {
                // A conversation without cached messages gets a throwaway list
                (repository._messagesByConversation[conversationId] ?: arrayListOf())
                    .add(0, it)
            } ?: run { throw IllegalStateException("sendMessage returned no conversationMessage") }
    }
}
