/*
 * Reads one templates edge from a list element by handing that element's object to
 * NestedResultReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object TemplatesEdgeItemReader : Function1<ResponseReader.ListItemReader, TemplatesQuery.TemplatesEdge> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): TemplatesQuery.TemplatesEdge = reader.readObject(NestedResultReader)
}
