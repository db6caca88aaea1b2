/*
 * Builds the phone-number result from a response object by reading field 0 as a string and field 1
 * as a String custom scalar.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object NodeIdReader : (ResponseReader) -> UpdatePhoneNumberDetailsMutation.PhoneNumber {
   override fun invoke(reader: ResponseReader): UpdatePhoneNumberDetailsMutation.PhoneNumber {
       // Both reads end in !!, so a null or missing field throws instead of producing a partial
       // value.
       return UpdatePhoneNumberDetailsMutation.PhoneNumber(
           reader.readString(UpdatePhoneNumberDetailsMutation.PhoneNumber.RESPONSE_FIELDS[0])!!,
           reader.readCustomType<String>(UpdatePhoneNumberDetailsMutation.PhoneNumber.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
       )
   }
}
