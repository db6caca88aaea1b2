package app.graphql

import app.codec.ResponseReader

/**
 * Adapts ObjectWithStringMapper so it can be applied to each list element.
 */
object ObjectListResponseMapper : (ResponseReader.ListItemReader) -> ObjectListQuery.Item {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ObjectListQuery.Item =
      reader.a(ObjectWithStringMapper)
}
