/*
 * Reads a phone-number edge: a required typename, then a required nested node object whose fields
 * UserFieldMapper parses.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PhoneNumberByNodeIdEdgeMapper : (ResponseReader) -> FetchPhoneNumberByNodeIdQuery.Edge1 {
   override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.Edge1 {
      val RESPONSE_FIELDS = FetchPhoneNumberByNodeIdQuery.Edge1.ResponseFields
      // A null node throws, so an edge is never built without one.
      return FetchPhoneNumberByNodeIdQuery.Edge1(
         reader.readString(RESPONSE_FIELDS[0])!!,
         reader.readObject<FetchPhoneNumberByNodeIdQuery.Node1>(RESPONSE_FIELDS[1], UserFieldMapper)!!)
   }
}
