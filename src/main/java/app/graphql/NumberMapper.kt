package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage

/**
 * Adapts ConversationMessage.map to a Function1 so it can be used as a nested reader.
 */
object NumberMapper : Function1<ResponseReader, ConversationMessage> {
    override operator fun invoke(_fieldValueReader: ResponseReader): ConversationMessage {
        return ConversationMessage.ConversationMessageMapper.map(_fieldValueReader)
    }
}
