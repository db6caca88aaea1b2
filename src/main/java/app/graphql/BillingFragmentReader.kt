package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage2

/**
 * Maps a ResponseReader to a ResendConversationMessageMutation.ConversationMessage2 instance.
 */
object BillingFragmentReader : Function1<ResponseReader, ResendConversationMessageMutation.ConversationMessage2> {
    override fun invoke(reader: ResponseReader): ResendConversationMessageMutation.ConversationMessage2 {
        val readString = reader.readString(ResendConversationMessageMutation.ConversationMessage2.FIELDS[0])
        readString!!

        // The message body is read as a conditional fragment. A null result throws at the !!
        // below, so every message must carry the fragment.
        val conversationMessage2 = reader.readConditional(
            ResendConversationMessageMutation.ConversationMessage2.Fragments.FIELDS[0],
            ResponseReaderFunction
        )
        conversationMessage2!!

        // The result is cast to the fragment type expected by Fragments.
        val fragments = ResendConversationMessageMutation.ConversationMessage2.Fragments(conversationMessage2 as ConversationMessage2)

        return ResendConversationMessageMutation.ConversationMessage2(readString, fragments)
    }
}
