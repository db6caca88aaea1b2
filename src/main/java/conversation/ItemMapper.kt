package conversation

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Fields 0 and 1 are required and throw when null; fields 2 to 4 stay nullable.
 */
object ItemMapper : Function1<ResponseReader, ConversationMessage2.MediaMetadata> {
    override fun invoke(reader: ResponseReader): ConversationMessage2.MediaMetadata {
        val fields = ConversationMessage2.MediaMetadata.FIELDS
        val readString = reader.readString(fields[0])!!
        val readString2 = reader.readString(fields[1])!!
        return ConversationMessage2.MediaMetadata(
            readString,
            readString2,
            reader.readString(fields[2]),
            reader.readInt(fields[3]),
            reader.readDouble(fields[4])
        )
    }
}
