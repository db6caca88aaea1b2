/*
 * Builds the review-received content of a conversation message from an Apollo response reader,
 * reading six fields by index from that content's FIELDS, so their order must match. Type name,
 * message type and platform are forced with !! and throw on null; review id, review node id and
 * rating are left nullable, and the rating object is handed to ReviewRatingReader.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType
import com.raltafen.chalkboard.type.ReviewPlatformVendor

object ReviewMessageReader :
    (ResponseReader) -> ConversationMessage.AsReviewReceivedConversationMessageContent {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsReviewReceivedConversationMessageContent {
        val fields = ConversationMessage.AsReviewReceivedConversationMessageContent.FIELDS
        return ConversationMessage.AsReviewReceivedConversationMessageContent(
            __typename = reader.readString(fields[0])!!,
            type = reader.readString(fields[1])!!.let {
                ConversationMessageType.fromRawValue(it)
            },
            platform = reader.readString(fields[2])!!.let { rawValue ->
                // raw values without a matching vendor fall back to UNKNOWN__
                ReviewPlatformVendor.values().find {
                    // The search is a linear, exact, case-sensitive comparison over every vendor,
                    // so a value differing only in letter case also falls back.
                    it.rawValue == rawValue
                } ?: ReviewPlatformVendor.UNKNOWN__
            },
            reviewId = reader.readCustomType<String>(fields[3] as ResponseField.CustomTypeField),
            reviewNodeId = reader.readCustomType<String>(fields[4] as ResponseField.CustomTypeField),
            rating = reader.readObject<ConversationMessage.Rating>(fields[5], ReviewRatingReader)
        )
    }
}
