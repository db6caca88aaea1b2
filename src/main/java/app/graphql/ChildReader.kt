/*
 * Builds an UpdatePhoneNumberDetails result from __typename and the nested phoneNumber object,
 * which NodeIdReader parses. Both are required, and a null for either throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

@JvmField
val ChildReader: (ResponseReader) -> UpdatePhoneNumberDetailsMutation.UpdatePhoneNumberDetails = { responseReader ->
  UpdatePhoneNumberDetailsMutation.UpdatePhoneNumberDetails(
      __typename = responseReader.readString(UpdatePhoneNumberDetailsMutation.UpdatePhoneNumberDetails.RESPONSE_FIELDS[0])!!,
      phoneNumber = responseReader.readObject<UpdatePhoneNumberDetailsMutation.PhoneNumber>(UpdatePhoneNumberDetailsMutation.UpdatePhoneNumberDetails.RESPONSE_FIELDS[1]) { responseReader ->
          NodeIdReader.invoke(responseReader)
      }!!
  )
}
