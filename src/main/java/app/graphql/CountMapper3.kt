package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CountMapper3 : (ResponseReader) -> PhoneNumberListModel.Count {
   override fun invoke(reader: ResponseReader): PhoneNumberListModel.Count {
      val RESPONSE_FIELDS = PhoneNumberListModel.Count.RESPONSE_FIELDS
      // Reads the typename and then an integer count, and throws if either is null.
      return PhoneNumberListModel.Count(
         reader.readString(RESPONSE_FIELDS[0])!!,
         reader.readInt(RESPONSE_FIELDS[1])!!)
   }
}
