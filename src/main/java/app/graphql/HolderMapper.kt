/*
 * Reads one edge of the phone-number fetch query: the typename, then the node object decoded by
 * MessageContentMapper. A null node throws rather than giving an empty edge.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object HolderMapper : (ResponseReader) -> FetchPhoneNumbersQuery.Edge {
  override fun invoke(reader: ResponseReader): FetchPhoneNumbersQuery.Edge {
    val field = FetchPhoneNumbersQuery.Edge.FIELDS

    val typename = reader.readString(field[0])!!

    val node = reader.readObject<FetchPhoneNumbersQuery.Node>(field[1], MessageContentMapper)!!

    return FetchPhoneNumbersQuery.Edge(
      typename,
      node
    )
  }
}
