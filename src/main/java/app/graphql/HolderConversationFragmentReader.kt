/*
 * Wraps Conversation2's own reading function as a standalone reader-to-object function, so all
 * field parsing happens in Conversation2.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2

object HolderConversationFragmentReader : (ResponseReader) -> Conversation2 {
   override fun invoke(reader: ResponseReader): Conversation2 {
      val RESPONSE_FIELDS = Conversation2.RESPONSE_FIELDS
      return Conversation2.invoke(reader)
   }
}
