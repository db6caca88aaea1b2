/*
 * Reads one list element as an object with ListObjectMapper, producing a
 * ListObjectOperation.ListObject.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal val ResponseDataExtractor: (ResponseReader.ListItemReader) -> ListObjectOperation.ListObject = { reader ->
  reader.readObject(ListObjectMapper)
}
