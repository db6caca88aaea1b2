/*
 * Wraps Conversation2.invoke as a function object that maps a ResponseReader to a nullable
 * Conversation2, passing the reader straight through.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2

object CustomerFragmentMapper : (ResponseReader) -> Conversation2? {
    override fun invoke(reader: ResponseReader): Conversation2? = with(reader) {
        Conversation2.invoke(reader)
    }
}
