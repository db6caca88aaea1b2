/*
 * Wraps Conversation2's invoke in a function object that readFragment can take as its fragment
 * reader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2

object ConversationFragmentDataReader : (ResponseReader) -> Conversation2 {
    override fun invoke(reader: ResponseReader): Conversation2 = Conversation2.invoke(reader)
}
