/*
 * Builds a ContactMetadata by reading ContactMetadata.FIELDS 0 to 4 in order; a missing
 * __typename, name or mimeType makes !! throw, while initials and size may be null.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage.ContactMetadata

object ListReader : Function1<ResponseReader, ContactMetadata> {

	override fun invoke(reader: ResponseReader) = ContactMetadata(
		__typename = reader.readString(ContactMetadata.FIELDS[0])!!,
		initials = reader.readString(ContactMetadata.FIELDS[1]),
		name = reader.readString(ContactMetadata.FIELDS[2])!!,
		mimeType = reader.readString(ContactMetadata.FIELDS[3])!!,
		size = reader.readDouble(ContactMetadata.FIELDS[4]))
}
