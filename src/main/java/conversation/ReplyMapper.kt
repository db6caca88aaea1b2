/*
 * Reads the photo message content: three required strings, the second mapped through
 * ConversationMessageType.fromRawValue. It then reads a nested metadata object with its own field
 * list.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object ReplyMapper : Function1<ResponseReader, ConversationMessage.AsPhotoConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsPhotoConversationMessageContent {
        val fields = ConversationMessage.AsPhotoConversationMessageContent.FIELDS
        return ConversationMessage.AsPhotoConversationMessageContent(
            reader.readString(fields[0])!!,
            ConversationMessageType.fromRawValue(reader.readString(fields[1])!!),
            reader.readString(fields[2])!!,
            reader.readObject(fields[3]) { metadata ->
                val metadataFields = ConversationMessage.Metadata.FIELDS
                // The first two metadata strings are required; the third string and both ints may
                // be null. The metadata result itself is passed on without !!, so it is not forced
                // non-null.
                ConversationMessage.Metadata(
                    metadata.readString(metadataFields[0])!!,
                    metadata.readString(metadataFields[1])!!,
                    metadata.readString(metadataFields[2]),
                    metadata.readInt(metadataFields[3]),
                    metadata.readInt(metadataFields[4])
                )
            }
        )
    }
}
