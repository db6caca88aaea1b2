/*
 * Builds a BusinessFragment.Address from a ResponseReader using the Address FIELDS array;
 * BusinessFragmentMapper passes it to readObject for the nullable address field.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.BusinessFragment.Address.Companion.FIELDS

object AddressReader : (ResponseReader) -> BusinessFragment.Address {
  override fun invoke(reader: ResponseReader): BusinessFragment.Address {
    // Only __typename is non-nullable in FIELDS, so its absence throws here; the other six strings
    // may be null.
    val __typename = reader.readString(FIELDS[0])!!
	val addressLine1 = reader.readString(FIELDS[1])
	val addressLine2 = reader.readString(FIELDS[2])
	val city = reader.readString(FIELDS[3])
	val billingCountryCode = reader.readString(FIELDS[4])
	val postalOrZipCode = reader.readString(FIELDS[5])
	val state = reader.readString(FIELDS[6])
	return BusinessFragment.Address(
      __typename = __typename,
      addressLine1 = addressLine1,
      addressLine2 = addressLine2,
      city = city,
      billingCountryCode = billingCountryCode,
      postalOrZipCode = postalOrZipCode,
      state = state
     )
  }
}
