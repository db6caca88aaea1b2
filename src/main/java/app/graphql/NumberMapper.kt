package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage2

/**
 * Adapts ConversationMessage2.map to a Function1 so it can be used as a nested reader.
 */
object NumberMapper : Function1<ResponseReader, ConversationMessage2> {
    override operator fun invoke(_fieldValueReader: ResponseReader): ConversationMessage2 {
        return ConversationMessage2.map(_fieldValueReader)
    }
}
