package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.AttachmentFragment.FileMetadata

object MessageTemplateReader : Function1<ResponseReader, FileMetadata> {

	/**
	 * fileName and sizeKilobytes may be null. A missing __typename or mimeType throws.
	 */
	override fun invoke(reader: ResponseReader) = FileMetadata(
		__typename = reader.readString(FileMetadata.FIELDS[0])!!,
		mimeType = reader.readString(FileMetadata.FIELDS[1])!!,
		fileName = reader.readString(FileMetadata.FIELDS[2]),
		sizeKilobytes = reader.b(FileMetadata.FIELDS[3]))
}
