/*
 * Maps one PresignedURL entry of FileUploadPresignedURLsQuery from a ResponseReader, reading its
 * three FIELDS by position in the order the constructor takes them.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object NamedValueMapper : Function1<ResponseReader, FileUploadPresignedURLsQuery.PresignedURL> {
    override fun invoke(reader: ResponseReader): FileUploadPresignedURLsQuery.PresignedURL {
        val __typename = reader.readString(FileUploadPresignedURLsQuery.PresignedURL.FIELDS[0])!!
        // fileKey is passed on exactly as read, so it may be null; the other two fields throw if
        // missing.
        val fileKey = reader.readString(FileUploadPresignedURLsQuery.PresignedURL.FIELDS[1])
        val preSignedMediaURL = reader.readString(FileUploadPresignedURLsQuery.PresignedURL.FIELDS[2]) as String
        return FileUploadPresignedURLsQuery.PresignedURL(__typename, fileKey, preSignedMediaURL)
    }
}
