package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PairMapper3 : (ResponseReader) -> FetchPhoneNumberByNodeIdQuery.EdgeVariant {
   override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.EdgeVariant {
      val RESPONSE_FIELDS = FetchPhoneNumberByNodeIdQuery.EdgeVariant.RESPONSE_FIELDS
      // The node object is read through UserFieldMapper and must be present, so a null node
      // throws.
      return FetchPhoneNumberByNodeIdQuery.EdgeVariant(
         reader.readString(RESPONSE_FIELDS[0])!!,
         reader.readObject<FetchPhoneNumberByNodeIdQuery.NodeVariant>(RESPONSE_FIELDS[1], UserFieldMapper)!!)
   }
}
