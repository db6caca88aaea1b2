/*
 * Reads the object named by field 0 of Data's response fields with MembersListMapper, then wraps
 * it in Data. A null customers value throws, since that field is non-null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ListExcludedCustomersResponseMapper : ResponseFieldMapper<ListExcludedCustomersQuery.Data> {
  public override fun map(reader: ResponseReader): ListExcludedCustomersQuery.Data {
    val customer = reader.readObject<ListExcludedCustomersQuery.Customers>(
        ListExcludedCustomersQuery.Data.RESPONSE_FIELDS[0], MembersListMapper)!!

    return ListExcludedCustomersQuery.Data(customers = customer)
  }
}
