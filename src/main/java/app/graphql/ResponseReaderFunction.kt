/*
 * Wraps ConversationMessage.ConversationMessageMapper.map as a function object, turning a
 * ResponseReader into a ConversationMessage.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage

object ResponseReaderFunction: Function1<ResponseReader, ConversationMessage> {
  override fun invoke(reader: ResponseReader): ConversationMessage {
    return ConversationMessage.ConversationMessageMapper.map(reader)
  }
}
