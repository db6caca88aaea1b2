/*
 * Builds ConversationMessage.Metadata1 from five fields: two required strings, then an optional
 * string, Int and Double.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : Function1<ResponseReader, ConversationMessage.Metadata1> {
    override fun invoke(reader: ResponseReader): ConversationMessage.Metadata1 {
        val fields = ConversationMessage.Metadata1.FIELDS
        val readString = reader.readString(fields[0])!!
        val readString2 = reader.readString(fields[1])!!
        // Only the first two values are forced with !!, so absent values at indexes 2 to 4 reach
        // the constructor as null.
        return ConversationMessage.Metadata1(
            readString,
            readString2,
            reader.readString(fields[2]),
            reader.readInt(fields[3]),
            reader.readDouble(fields[4])
        )
    }
}
