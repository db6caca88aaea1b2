/*
 * Reads a FetchPhoneNumberByNodeIdQuery.Edge from the typename at ResponseFields[0] and the nested
 * node at ResponseFields[1], parsed by PhoneNumberNodeReaderFunction. A null in either throws
 * through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ProfileReaderFunction : Function1<ResponseReader, FetchPhoneNumberByNodeIdQuery.Edge> {
  override fun invoke(it: ResponseReader): FetchPhoneNumberByNodeIdQuery.Edge {
    return FetchPhoneNumberByNodeIdQuery.Edge(
      __typename = it.readString(FetchPhoneNumberByNodeIdQuery.Edge.ResponseFields[0])!!,
      node = it.readObject(
        FetchPhoneNumberByNodeIdQuery.Edge.ResponseFields[1],
        PhoneNumberNodeReaderFunction
      )!!
    )
  }
}
