package conversation

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typed to return Any. All the work is handed to
 * ConversationMessage2.ConversationMessageMapper.map.
 */
object CustomerResponseMapper : (ResponseReader) -> Any {
  override fun invoke(reader: ResponseReader): Any {
      return ConversationMessage2.ConversationMessageMapper.map(reader)
  }
}
