/*
 * Builds a Metadata by reading Metadata.FIELDS 0 to 4 in order; a missing __typename or mimeType
 * makes !! throw, and the other values may be null.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage.Metadata

object CountsReader : Function1<ResponseReader, Metadata> {

	override fun invoke(reader: ResponseReader) = Metadata(__typename = reader.readString(Metadata.FIELDS[0])!!, mimeType = reader.readString(Metadata.FIELDS[1])!!, name = reader.readString(Metadata.FIELDS[2]), width = reader.readInt(Metadata.FIELDS[3]), height = reader.readInt(Metadata.FIELDS[4]))
}
