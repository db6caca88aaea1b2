/*
 * Models a customer record with nested contacts and an address, and gives each class a companion
 * array of ResponseField descriptors naming the GraphQL fields, their kind and whether they may be
 * null. Readers such as ContactReader and CustomerFromVcfAddressReader index these arrays by
 * position, so each array's order is the order values are read and must stay in step with those
 * readers. The overridden toString methods label the type name as __typename, matching the
 * response key.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.ContactLabel
import com.raltafen.chalkboard.type.ContactMedium

/**
 * Top-level customer data; every property except the type name is nullable, matching the optional
 * flag true on indices 1 through 8 of fields.
 */
data class CustomerFromVcfFragment(
  val typeName: String,
  val givenName: String?,
  val familyName: String?,
  val company: String?,
  val dateOfBirth: String?,
  val notes: String?,
  val website: String?,
  val contacts: List<Contact>?,
  val address: Address?,
) {
    /**
     * One way to reach the customer; identity, label and medium are required, while
     * identityDisplay and description may be null.
     */
    data class Contact(
        val typeName: String,
        val identityDisplay: String?,
        val identity: String,
        val label: ContactLabel,
        val medium: ContactMedium,
        val description: String?,
    ) {

        override fun toString(): String =
            "Contact(__typename=$typeName, identityDisplay=$identityDisplay, identity=$identity, " +
                    "label=$label, medium=$medium, description=$description)"

        companion object {

          /**
           * The fourth argument of each descriptor is the optional flag; ContactReader forces
           * exactly the entries marked false (indices 0, 2, 3, 4) with !!. label and medium are
           * enums in the response but are read through readString and then converted.
           */
          val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("identityDisplay", "identityDisplay", null, true, null),
            ResponseField.forString("identity", "identity", null, false, null),
            ResponseField.forEnum("label", "label", null, false, null),
            ResponseField.forEnum("medium", "medium", null, false, null),
            ResponseField.forString("description", "description", null, true, null),
          )
        }
    }

    /**
     * Postal address split into free-text parts, all optional apart from the type name.
     */
    data class Address(
        val typeName: String,
        val addressLine1: String?,
        val addressLine2: String?,
        val townOrCity: String?,
        val countyOrState: String?,
        val postalOrZipcode: String?,
        val countryOrRegion: String?,
    ) {

        override fun toString(): String =
            "Address(__typename=$typeName, addressLine1=$addressLine1, addressLine2=$addressLine2, " +
                    "townOrCity=$townOrCity, countyOrState=$countyOrState, postalOrZipcode=$postalOrZipcode, " +
                    "countryOrRegion=$countryOrRegion)"

        companion object {

          /**
           * CustomerFromVcfAddressReader reads indices 0–6 in this order. Only index 0, the type name, is forced
           * with !!.
           */
          val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("addressLine1", "addressLine1", null, true, null),
            ResponseField.forString("addressLine2", "addressLine2", null, true, null),
            ResponseField.forString("townOrCity", "townOrCity", null, true, null),
            ResponseField.forString("countyOrState", "countyOrState", null, true, null),
            ResponseField.forString("postalOrZipcode", "postalOrZipcode", null, true, null),
            ResponseField.forString("countryOrRegion", "countryOrRegion", null, true, null),
          )
        }
    }

  override fun toString(): String =
    "CustomerFromVCFFragment(__typename=$typeName, givenName=$givenName, familyName=$familyName, company=$company, " +
            "dateOfBirth=$dateOfBirth, notes=$notes, website=$website, contacts=$contacts, address=$address)"

  companion object {

    /**
     * Nine descriptors, one per constructor property in declaration order; contacts is a list and
     * address a nested object, and both may be null.
     */
    val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("givenName", "givenName", null, true, null),
        ResponseField.forString("familyName", "familyName", null, true, null),
        ResponseField.forString("company", "company", null, true, null),
        ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
        ResponseField.forString("notes", "notes", null, true, null),
        ResponseField.forString("website", "website", null, true, null),
        ResponseField.forList("contacts", "contacts", null, true, null),
        ResponseField.forObject("address", "address", null, true, null)
    )
  }
}
