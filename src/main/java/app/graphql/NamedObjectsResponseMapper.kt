/*
 * Maps one list item to NamedObjectsQuery.Data by reading it as an object through
 * NamedObjectMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NamedObjectsResponseMapper : (ResponseReader.ListItemReader) -> NamedObjectsQuery.Data {
  override operator fun invoke(reader: ResponseReader.ListItemReader): NamedObjectsQuery.Data =
      reader.readObject(NamedObjectMapper)
}
