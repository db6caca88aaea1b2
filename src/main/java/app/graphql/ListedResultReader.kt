/*
 * Reads CustomerNodesQuery.Customers: the type name, a page-info object through PageInfoReader,
 * and a list of edges with each element built by BusinessFieldReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.CustomerNodesQuery.Customers
import app.graphql.CustomerNodesQuery.Edge

object ListedResultReader : (ResponseReader) -> Customers {
  override fun invoke(reader: ResponseReader): Customers {
    val __typename = reader.readString(Customers.RESPONSE_FIELDS[0])!!
    val pageInfo = reader.readObject(Customers.RESPONSE_FIELDS[1], PageInfoReader)!!
    // A null list stays null, but a null element inside it throws at it!!.
    val edges = reader.readList<Edge>(Customers.RESPONSE_FIELDS[2]) { list ->
      BusinessFieldReader.invoke(list)
    }?.map { it!! }
    return Customers(__typename, pageInfo, edges)
  }
}
