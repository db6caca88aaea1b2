package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.AttachmentFragment.Metadata

object CountsReader : Function1<ResponseReader, Metadata> {

	/**
	 * fileName and both pixel dimensions may be null. __typename and mimeType are required and
	 * throw when missing.
	 */
	override fun invoke(reader: ResponseReader) = Metadata(__typename = reader.readString(Metadata.FIELDS[0])!!, mimeType = reader.readString(Metadata.FIELDS[1])!!, fileName = reader.readString(Metadata.FIELDS[2]), imagePixelWidth = reader.readInt(Metadata.FIELDS[3]), imagePixelHeight = reader.readInt(Metadata.FIELDS[4]))
}
