package conversation

import conversation.AttachmentFragment.Metadata
import v8.j_2

object CountsReader : Function1<j_2, Metadata> {

	/**
	 * fileName and both pixel dimensions may be null. __typename and mimeType are required and
	 * throw when missing.
	 */
	override fun invoke(reader: j_2) = Metadata(__typename = reader.c(Metadata.FIELDS[0])!!, mimeType = reader.c(Metadata.FIELDS[1])!!, fileName = reader.c(Metadata.FIELDS[2]), imagePixelWidth = reader.h(Metadata.FIELDS[3]), imagePixelHeight = reader.h(Metadata.FIELDS[4]))
}
