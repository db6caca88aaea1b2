package app.graphql

import app.response.ResponseReader

/**
 * Builds a ListExcludedCustomersQuery.Edge. A null from either read throws at !!.
 */
val PresignedURLItemReader: (ResponseReader) -> ListExcludedCustomersQuery.Edge = {
  ListExcludedCustomersQuery.Edge(
    it.readString(ListExcludedCustomersQuery.Edge.FIELDS[0])!!,
    it.readObject(ListExcludedCustomersQuery.Edge.FIELDS[1], EdgeNodeReader)!!
  )
}
