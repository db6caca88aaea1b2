package conversation

import v8.j_2

/**
 * Typed to return Any. All the work is handed to
 * ConversationMessage2.ConversationMessageMapper.map.
 */
object CustomerResponseMapper : (j_2) -> Any {
  override fun invoke(reader: j_2): Any {
      return ConversationMessage2.ConversationMessageMapper.map(reader)
  }
}
