package conversation

import com.raltafen.chalkboard.type.ConversationMessageType
import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage2.AsReviewRequestedConversationMessageContent.Companion.FIELDS

/**
 * Reads the review-requested content variant, which carries only __typename and type; both must be
 * present or the read throws.
 */
object ConversationMessageReader2 : (ResponseReader) -> ConversationMessage2.AsReviewRequestedConversationMessageContent {
  override fun invoke(reader: ResponseReader): ConversationMessage2.AsReviewRequestedConversationMessageContent {
    val __typename = reader.readString(FIELDS[0])!!
	val type = reader.readString(FIELDS[1])!!
	val type2 = ConversationMessageType.fromRawValue(type)
	return ConversationMessage2.AsReviewRequestedConversationMessageContent(
      __typename = __typename,
      type = type2
     )
  }
}
