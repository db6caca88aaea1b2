/*
 * Reads one ListIncludedCustomersQuery.Edge: the string at FIELDS[0] becomes __typename and
 * FIELDS[1] is read with IncludedCustomerNodeMapper. Both results are asserted non-null, so a
 * missing value throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object SubscriptionEntitlementsReader : Function1<ResponseReader, ListIncludedCustomersQuery.Edge> {
  override fun invoke(reader: ResponseReader): ListIncludedCustomersQuery.Edge {
    val fields = ListIncludedCustomersQuery.Edge.FIELDS
    return ListIncludedCustomersQuery.Edge(
      __typename = reader.readString(fields[0])!!,
      node = reader.readObject(fields[1], IncludedCustomerNodeMapper)!!
    )
  }
}
