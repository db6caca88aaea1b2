package conversation

import conversation.AttachmentFragment.FileMetadata
import v8.j_2

object MessageTemplateReader : Function1<j_2, FileMetadata> {

	/**
	 * fileName and sizeKilobytes may be null. A missing __typename or mimeType throws.
	 */
	override fun invoke(reader: j_2) = FileMetadata(
		__typename = reader.c(FileMetadata.FIELDS[0])!!,
		mimeType = reader.c(FileMetadata.FIELDS[1])!!,
		fileName = reader.c(FileMetadata.FIELDS[2]),
		sizeKilobytes = reader.b(FileMetadata.FIELDS[3]))
}
