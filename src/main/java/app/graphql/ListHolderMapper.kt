/*
 * Reads the presigned-URL upload result. It takes the typename, then a required list whose items
 * NumberDataMapper decodes, keeping item order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListHolderMapper : Function1<ResponseReader, FileUploadPresignedURLsQuery.FileUploadPresignedURLs> {
  override fun invoke(reader: ResponseReader): FileUploadPresignedURLsQuery.FileUploadPresignedURLs {
    val field = FileUploadPresignedURLsQuery.FileUploadPresignedURLs.FIELDS

    val typename = reader.readString(field[0])!!

    val otherwise = reader.readList<FileUploadPresignedURLsQuery.PresignedURL>(field[1], NumberDataMapper)!!

    val presignedURLs = mutableListOf<FileUploadPresignedURLsQuery.PresignedURL>()
    // Each item is asserted non-null, so one null entry fails the whole read, while an empty list
    // stays empty.
    otherwise.forEach { v ->
      presignedURLs.add(v!!)
    }

    return FileUploadPresignedURLsQuery.FileUploadPresignedURLs(
      presignedURLs = presignedURLs,
      __typename = typename
    )
  }
}
