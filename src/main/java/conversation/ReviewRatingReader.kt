/*
 * Builds a ConversationMessage.Rating from a response reader by reading the four Rating fields by
 * index and converting the rating string to a ReviewRatingType.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ReviewRatingType

object ReviewRatingReader : Function1<ResponseReader, ConversationMessage.Rating> {
    override fun invoke(reader: ResponseReader): ConversationMessage.Rating {
        val fields = ConversationMessage.Rating.FIELDS
        val typename = reader.readString(fields[0])!!
        val rawValue = reader.readString(fields[1])!!
        // A raw value that matches no ReviewRatingType falls back to UNKNOWN__ instead of
        // throwing.
        val ratingType = ReviewRatingType.values().find {
            it.rawValue == rawValue
        } ?: ReviewRatingType.UNKNOWN__
        val score = reader.readInt(fields[2])
        val scale = reader.readInt(fields[3])
        return ConversationMessage.Rating(typename, ratingType, score, scale)
    }
}
