package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * errors is read without !!, so it may be null. A missing __typename throws instead.
 */
private val addCustomerToListPayloadReader: Function1<ResponseReader, AddCustomerToListMutation.AddCustomerToListPayload> = { reader ->
  val fields = AddCustomerToListMutation.AddCustomerToListPayload.FIELDS
  AddCustomerToListMutation.AddCustomerToListPayload(
      __typename = reader.readString(fields[0])!!,
      errors = reader.readString(fields[1])
  )
}
