package conversation

import conversation.CustomerFromVcfFragment.Address
import v8.j_2

object AddressReader : (j_2) -> Address {
  override fun invoke(reader: j_2): Address {
    val fields = Address.fields
    // Only the type name is forced non-null, so a null here throws NullPointerException. Every
    // address line may stay null.
    val typeName = reader.c(fields[0])!!
    val addressLine1 = reader.c(fields[1])
    val addressLine2 = reader.c(fields[2])
    val townOrCity = reader.c(fields[3])
    val countyOrState = reader.c(fields[4])
    val postalOrZipcode = reader.c(fields[5])
    val countryOrRegion = reader.c(fields[6])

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
