/*
 * Builds BusinessNameQuery.Data by reading the required me object through ImportedCustomerMapper;
 * if the reader returns null for it, the !! assertion throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BusinessNameMapper : ResponseFieldMapper<BusinessNameQuery.Data> {
  override fun map(reader: ResponseReader): BusinessNameQuery.Data {
    val me: BusinessNameQuery.Me = reader.readObject(BusinessNameQuery.Data.RESPONSE_FIELDS[0],
        ImportedCustomerMapper)!!
    return BusinessNameQuery.Data(me)
  }
}
