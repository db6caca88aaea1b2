/*
 * Reads a TemplatesQuery.TemplatesEdge: its type name and the node object built by
 * StringFragmentReaderMapper, both required to be non-null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.TemplatesQuery.TemplatesEdge

object NestedResultReader : (ResponseReader) -> TemplatesQuery.TemplatesEdge {
  override fun invoke(reader: ResponseReader): TemplatesQuery.TemplatesEdge {
    val __typename = reader.readString(TemplatesEdge.fields[0])!!
    val node = reader.readObject(TemplatesEdge.fields[1], StringFragmentReaderMapper)!!
    return TemplatesEdge(__typename, node)
  }
}
