package app.graphql

import app.codec.ListItemReader

object NumberDataMapper : (ListItemReader) -> FileUploadPresignedURLsQuery.PresignedURL {
    override fun invoke(reader: ListItemReader): FileUploadPresignedURLsQuery.PresignedURL {
        // Reads each list item as an object through NamedValueMapper.
        return reader.readObject(NamedValueMapper)
    }
}
