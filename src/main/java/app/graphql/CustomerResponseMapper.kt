/*
 * Builds CustomerQuery.CustomerData by reading a required __typename, then wrapping the customer
 * fragment read through CustomerFragmentMapper in CustomerFragments; a null fragment throws
 * NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CustomerResponseMapper : (ResponseReader) -> CustomerQuery.CustomerData {
  override operator fun invoke(reader: ResponseReader): CustomerQuery.CustomerData =
      CustomerQuery.CustomerData(
      __typename = reader.readString(CustomerQuery.CustomerData.FIELDS[0])!!,
      customerFragments = CustomerQuery.CustomerData.CustomerFragments(
      customerFragment = reader.readFragment(CustomerQuery.CustomerData.CustomerFragments.FIELDS[0],
          CustomerFragmentMapper)!!
  )
  )
}
