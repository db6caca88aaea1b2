/*
 * Parses the provisioning-check response by reading the required me object with
 * CanPhoneNumberBeProvisionedMeReader and wrapping it in Data; a null me throws at !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CanPhoneNumberBeProvisionedResponseReader : ResponseFieldMapper<CanPhoneNumberBeProvisionedQuery.Data> {
  override fun map(reader: ResponseReader): CanPhoneNumberBeProvisionedQuery.Data {
    return CanPhoneNumberBeProvisionedQuery.Data(reader.readObject(CanPhoneNumberBeProvisionedQuery.Data.FIELDS[0], CanPhoneNumberBeProvisionedMeReader)!!)
  }
}
