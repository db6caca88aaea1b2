/*
 * Builds a ListExcludedCustomersQuery.Edge from a string field and a nested object read with
 * ExcludedCustomerNodeMapper, and throws on null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

val PresignedURLItemReader: (ResponseReader) -> ListExcludedCustomersQuery.Edge = {
  ListExcludedCustomersQuery.Edge(
    it.readString(ListExcludedCustomersQuery.Edge.RESPONSE_FIELDS[0])!!,
    it.readObject(ListExcludedCustomersQuery.Edge.RESPONSE_FIELDS[1], ExcludedCustomerNodeMapper)!!
  )
}
