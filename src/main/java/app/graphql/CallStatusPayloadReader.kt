/*
 * Builds a RemoveCustomerFromList result; __typename is required and throws when null. removedAt
 * is read without !!, so a missing timestamp stays null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

@JvmField
val CallStatusPayloadReader: (ResponseReader) -> RemoveCustomerFromListMutation.RemoveCustomerFromList = { responseReader ->
  RemoveCustomerFromListMutation.RemoveCustomerFromList(
      __typename = responseReader.readString(RemoveCustomerFromListMutation.RemoveCustomerFromList.RESPONSE_FIELDS[0])!!,
      removedAt = responseReader.readString(RemoveCustomerFromListMutation.RemoveCustomerFromList.RESPONSE_FIELDS[1])
  )
}
