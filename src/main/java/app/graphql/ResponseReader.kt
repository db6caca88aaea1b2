/*
 * Delegates the whole read to invoke on Conversation2, imported here as ConversationFragment, and
 * returns its result unchanged.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2 as ConversationFragment

object ResponseReader : Function1<ResponseReader, Any> {
    override operator fun invoke(reader: ResponseReader): Any {
        return ConversationFragment.invoke(reader)
    }
}
