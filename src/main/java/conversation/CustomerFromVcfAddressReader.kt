/*
 * Reads an Address from a response object by index in the order of Address.fields and passes the
 * values to the constructor in that same order; a null __typename throws NullPointerException,
 * while any missing address part simply stays null.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFromVcfFragment.Address

object CustomerFromVcfAddressReader : (ResponseReader) -> Address {
  override fun invoke(reader: ResponseReader): Address {
    val fields = Address.fields
    val typeName = reader.readString(fields[0])!!
    val addressLine1 = reader.readString(fields[1])
    val addressLine2 = reader.readString(fields[2])
    val townOrCity = reader.readString(fields[3])
    val countyOrState = reader.readString(fields[4])
    val postalOrZipcode = reader.readString(fields[5])
    val countryOrRegion = reader.readString(fields[6])

    return Address(
      typeName,
      addressLine1,
      addressLine2,
      townOrCity,
      countyOrState,
      postalOrZipcode,
      countryOrRegion
    )
  }
}
