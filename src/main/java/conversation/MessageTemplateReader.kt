/*
 * Builds a Metadata2 by reading Metadata2.FIELDS 0 to 3; a missing __typename or mimeType makes !!
 * throw, while name and size may be null.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage.Metadata2

object MessageTemplateReader : Function1<ResponseReader, Metadata2> {

	override fun invoke(reader: ResponseReader) = Metadata2(
		__typename = reader.readString(Metadata2.FIELDS[0])!!,
		mimeType = reader.readString(Metadata2.FIELDS[1])!!,
		name = reader.readString(Metadata2.FIELDS[2]),
		size = reader.readDouble(Metadata2.FIELDS[3]))
}
