package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object SettingMapper : Function1<ResponseReader, ConversationMessage2.AudioMetadata> {
    /**
     * A null in field 0 or 1 throws; the int and double fields may be null.
     */
    override fun invoke(reader: ResponseReader): ConversationMessage2.AudioMetadata {
        val fields = ConversationMessage2.AudioMetadata.FIELDS
        val readString = reader.readString(fields[0])!!
        val readString2 = reader.readString(fields[1])!!
        return ConversationMessage2.AudioMetadata(
            readString,
            readString2,
            reader.readInt(fields[2]),
            reader.readDouble(fields[3])
        )
    }
}
