/*
 * Reads the resend mutation's conversation message. Its first field is read as a required string,
 * then a required ConversationMessage fragment is read and wrapped in Fragments before both go to
 * the constructor.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage

/**
 * Maps a ResponseReader to a ResendConversationMessageMutation.ConversationMessage instance.
 */
object BillingFragmentReader : Function1<ResponseReader, ResendConversationMessageMutation.ConversationMessage> {
    override fun invoke(reader: ResponseReader): ResendConversationMessageMutation.ConversationMessage {
        val readString = reader.readString(ResendConversationMessageMutation.ConversationMessage.FIELDS[0])
        readString!!

        val conversationMessage2 = reader.readFragment(
            ResendConversationMessageMutation.ConversationMessage.Fragments.FIELDS[0],
            ResponseReaderFunction
        )
        // Null from either read throws NullPointerException, and the cast below fails if the
        // fragment reader returns another type.
        conversationMessage2!!

        val fragments = ResendConversationMessageMutation.ConversationMessage.Fragments(conversationMessage2 as ConversationMessage)

        return ResendConversationMessageMutation.ConversationMessage(readString, fragments)
    }
}
