/*
 * Passes the reader straight to Conversation2.invoke, so that parsing can be used as a Function1
 * mapper object.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2

object DelegatingMapper : Function1<ResponseReader, Conversation2> {
  override fun invoke(reader: ResponseReader): Conversation2 {
    val field = Conversation2.RESPONSE_FIELDS

    return Conversation2.invoke(reader)
  }
}
