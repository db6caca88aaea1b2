package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Filters collections by customer ID and by list ID
 *
 */
data class ListsFilterInput(
  /**
   * Filter collection by the customer the items belong to
   *
   */
  val customerId: Input<ListsFilterCustomerIdInput?> = Input.absent(),
  /**
   * Filter collection by the list the items belong to
   *
   */
  val listId: Input<ListsFilterListIdInput?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Each nested filter is written only when defined. A defined null sends null in place of the
      // nested object.
      if (customerId.defined) {
        it.writeObject("customerId", customerId.value?.marshaller())
      }
      // With both fields absent, the filter object has no fields.
      if (listId.defined) {
        it.writeObject("listId", listId.value?.marshaller())
      }
    }
}
