/*
 * Maps one list item to ObjectListQuery.Item by reading it as an object through
 * ObjectWithStringMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ObjectListResponseMapper : (ResponseReader.ListItemReader) -> ObjectListQuery.Item {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ObjectListQuery.Item =
      reader.readObject(ObjectWithStringMapper)
}
