package conversation

import conversation.AttachmentFragment.ContactMetadata
import v8.j_2

object ListReader : Function1<j_2, ContactMetadata> {

	/**
	 * Only initials and sizeKilobytes may be null. A missing __typename, fileName or mimeType
	 * throws through !!.
	 */
	override fun invoke(reader: j_2) = ContactMetadata(
		__typename = reader.c(ContactMetadata.FIELDS[0])!!,
		initials = reader.c(ContactMetadata.FIELDS[1]),
		fileName = reader.c(ContactMetadata.FIELDS[2])!!,
		mimeType = reader.c(ContactMetadata.FIELDS[3])!!,
		sizeKilobytes = reader.b(ContactMetadata.FIELDS[4]))
}
