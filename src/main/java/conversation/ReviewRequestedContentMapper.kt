/*
 * Reads the review-requested variant of ConversationMessage content from a ResponseReader, taking
 * FIELDS from that variant's companion.
 */
package conversation

import com.raltafen.chalkboard.type.ConversationMessageType
import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage.AsReviewRequestedConversationMessageContent.Companion.FIELDS

object ReviewRequestedContentMapper : (ResponseReader) -> ConversationMessage.AsReviewRequestedConversationMessageContent {
  override fun invoke(reader: ResponseReader): ConversationMessage.AsReviewRequestedConversationMessageContent {
    val __typename = reader.readString(FIELDS[0])!!
	// type arrives as a raw string and must be present; ConversationMessageType.fromRawValue turns
	// it into the enum stored in the result.
	val type = reader.readString(FIELDS[1])!!
	val type2 = ConversationMessageType.fromRawValue(type)
	return ConversationMessage.AsReviewRequestedConversationMessageContent(
      __typename = __typename,
      type = type2
     )
  }
}
