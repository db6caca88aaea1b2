/*
 * Turns one list item into a FileUploadPresignedURLsQuery.PresignedURL by reading a nested object
 * with NamedValueMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NumberDataMapper : (ResponseReader.ListItemReader) -> FileUploadPresignedURLsQuery.PresignedURL {
    override fun invoke(reader: ResponseReader.ListItemReader): FileUploadPresignedURLsQuery.PresignedURL {
        return reader.readObject(NamedValueMapper)
    }
}
