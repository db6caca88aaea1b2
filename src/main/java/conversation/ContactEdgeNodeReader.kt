/*
 * Builds an Edge from a response object by reading its __typename string and a nested Node through
 * NodeReader, both required and forced non-null.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2.Edge
import conversation.Conversation2.Node

object ContactEdgeNodeReader : (ResponseReader) -> Edge {
  override fun invoke(reader: ResponseReader): Edge {
    val fields = Edge.RESPONSE_FIELDS
    val typeName = reader.readString(fields[0])!!
    val node = reader.readObject<Node>(fields[1], NodeReader)!!
    return Edge(typeName, node)
  }
}
