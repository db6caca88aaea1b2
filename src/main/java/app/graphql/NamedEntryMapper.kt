/*
 * Builds a ConversationMessageNodesQuery.Edge from the typename and a nested object read with
 * MeReaderFunction; a null typename, object or mapper result throws through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal val NamedEntryMapper: (ResponseReader) -> ConversationMessageNodesQuery.Edge = { reader ->
  val fields = ConversationMessageNodesQuery.Edge.FIELDS
  val typename = reader.readString(fields[0])!!
  val entry: ConversationMessageNodesQuery.Node = reader.readObject(fields[1]) { MeReaderFunction(it)!! }!!
  ConversationMessageNodesQuery.Edge(typename, entry)
}
