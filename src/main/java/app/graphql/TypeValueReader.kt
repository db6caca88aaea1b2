/*
 * Builds an AddCustomerToListMutation.AddCustomerToList from a reader. __typename is asserted
 * non-null, while createdAt is passed through and may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

private val addCustomerToListPayloadReader: Function1<ResponseReader, AddCustomerToListMutation.AddCustomerToList> = { reader ->
  val fields = AddCustomerToListMutation.AddCustomerToList.FIELDS
  AddCustomerToListMutation.AddCustomerToList(
      __typename = reader.readString(fields[0])!!,
      createdAt = reader.readString(fields[1])
  )
}
