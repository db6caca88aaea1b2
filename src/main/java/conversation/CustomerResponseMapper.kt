package conversation

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typed to return Any. All the work is handed to
 * ConversationMessage.ConversationMessageMapper.map.
 */
object CustomerResponseMapper : (ResponseReader) -> Any {
  override fun invoke(reader: ResponseReader): Any {
      return ConversationMessage.ConversationMessageMapper.map(reader)
  }
}
