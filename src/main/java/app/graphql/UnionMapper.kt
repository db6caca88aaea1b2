/*
 * Reads one list item as a node-ID edge object, passing the object's fields to NodeIdEdgeReader.
 */
package app.graphql

import app.graphql.FetchPhoneNumbersForUserQuery.NodeIdEdge
import com.apollographql.apollo.api.internal.ResponseReader

object UnionMapper : (ResponseReader.ListItemReader) -> NodeIdEdge {
   override fun invoke(reader: ResponseReader.ListItemReader): NodeIdEdge {
      return reader.readObject<NodeIdEdge>(NodeIdEdgeReader)
   }
}
