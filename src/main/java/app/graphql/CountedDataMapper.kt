/*
 * Builds a DeletePhoneNumbers result from its FIELDS: the required __typename at index 0, then
 * deletedCount read by IntReader from index 1.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CountedDataMapper : Function1<ResponseReader, DeletePhoneNumbersMutation.DeletePhoneNumbers> {
  override fun invoke(reader: ResponseReader): DeletePhoneNumbersMutation.DeletePhoneNumbers {
    val fields = DeletePhoneNumbersMutation.DeletePhoneNumbers.FIELDS
    return DeletePhoneNumbersMutation.DeletePhoneNumbers(__typename =
        reader.readString(fields[0])!!, deletedCount = IntReader.readInt(reader, fields[1]))
  }
}
