/*
 * Builds ConversationMessage.Metadata3 from two required strings followed by an optional Int and
 * Double; it matches Metadata1 without that type's optional string.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object SettingMapper : Function1<ResponseReader, ConversationMessage.Metadata3> {
    override fun invoke(reader: ResponseReader): ConversationMessage.Metadata3 {
        val fields = ConversationMessage.Metadata3.FIELDS
        val readString = reader.readString(fields[0])!!
        val readString2 = reader.readString(fields[1])!!
        // Missing values at indexes 2 and 3 pass through as null, while a missing value at index 0
        // or 1 throws.
        return ConversationMessage.Metadata3(
            readString,
            readString2,
            reader.readInt(fields[2]),
            reader.readDouble(fields[3])
        )
    }
}
