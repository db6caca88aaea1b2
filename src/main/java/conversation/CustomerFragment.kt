/*
 * Reads a customer record from a GraphQL response into immutable Kotlin objects, using Apollo's
 * ResponseReader. Each class keeps a companion array of ResponseField descriptors, and Mapper.read
 * looks those descriptors up by position, so each array's order must match the index used for it
 * in the reader code. The customer's scalar fields are read first, then each entry of the contacts
 * list as a nested object, then the optional address object. Required fields are unwrapped with
 * !!, so a missing value stops the whole read with an exception instead of yielding a partial
 * object.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.type.CustomType

/**
 * Customer record as returned by the reader; only __typename, id, nodeId and customerContacts are
 * non-null, and a customer with no contacts carries an empty list rather than null.
 */
data class CustomerFragment(
  val __typename: String,
  val id: String,
  val nodeId: String,
  val givenName: String?,
  val familyName: String?,
  val company: String?,
  val dateOfBirth: String?,
  val notes: String?,
  val website: String?,
  val isBlocked: Boolean?,
  val customerContacts: List<Contact>,
  val address: Address?
) {
  /**
   * One contact entry of a customer; data class equality compares every property, including
   * __typename and id.
   */
  data class Contact(
    val __typename: String,
    val id: String,
    val identityDisplay: String,
    val identity: String,
    val label: String,
    val medium: ContactMedium,
    val isBlocked: Boolean?
  ) {
    companion object {
      /**
       * Positions here are the indices the contact reader in Mapper.read uses; medium is declared
       * as an enum field, and the reader maps its text to ContactMedium.
       */
      val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("identityDisplay", "identityDisplay", null, false, null),
            ResponseField.forString("identity", "identity", null, false, null),
            ResponseField.forString("label", "label", null, false, null),
            ResponseField.forEnum("medium", "medium", null, false, null),
            ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null)
          )
    }

    /**
     * Builds a contact without a server identity: __typename is fixed to "CustomerContact" and id
     * to an empty string. Two contacts made this way with the same other values therefore compare
     * equal.
     */
    constructor(
      identityDisplay: String,
      identity: String,
      label: String,
      medium: ContactMedium,
      isBlocked: Boolean?
    ) : this(
          "CustomerContact",
          "",
          identityDisplay,
          identity,
          label,
          medium,
          isBlocked
        )
  }

  data class Address(
    val __typename: String,
    val addressLine1: String?,
    val addressLine2: String?,
    val townOrCity: String?,
    val countyOrState: String?,
    val postalOrZipcode: String?,
    val countryOrRegion: String?
  ) {
    companion object {
      /**
       * Only __typename is required; each address line may be absent and is read as null.
       */
      val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("addressLine1", "addressLine1", null, true, null),
            ResponseField.forString("addressLine2", "addressLine2", null, true, null),
            ResponseField.forString("townOrCity", "townOrCity", null, true, null),
            ResponseField.forString("countyOrState", "countyOrState", null, true, null),
            ResponseField.forString("postalOrZipcode", "postalOrZipcode", null, true, null),
            ResponseField.forString("countryOrRegion", "countryOrRegion", null, true, null)
          )
    }

    /**
     * Fills __typename with "CustomerAddress" so callers supply only the address lines.
     */
    constructor(
      addressLine1: String?,
      addressLine2: String?,
      townOrCity: String?,
      countyOrState: String?,
      postalOrZipcode: String?,
      countryOrRegion: String?
    ) : this(
          "CustomerAddress",
          addressLine1,
          addressLine2,
          townOrCity,
          countyOrState,
          postalOrZipcode,
          countryOrRegion
        )
  }

  object Mapper {
    /**
     * Reads fields in descriptor order; each !! throws NullPointerException if a required value is
     * absent, so callers get either a complete fragment or an exception.
     */
    fun read(reader: ResponseReader): CustomerFragment {
      val it = CustomerFragment.fields

      val __typename: kotlin.String = reader.readString(it[0])!!
      // The cast succeeds only because fields[1] and fields[2] were built with forCustomType;
      // reordering the companion array would turn this into a ClassCastException.
      val id: kotlin.String = reader.readCustomType<kotlin.String>(it[1] as ResponseField.CustomTypeField)!!
      val nodeId: kotlin.String = reader.readCustomType<kotlin.String>(it[2] as ResponseField.CustomTypeField)!!
      val givenName: kotlin.String? = reader.readString(it[3])
      val familyName: kotlin.String? = reader.readString(it[4])
      val company: kotlin.String? = reader.readString(it[5])
      val dateOfBirth: kotlin.String? = reader.readString(it[6])
      val notes: kotlin.String? = reader.readString(it[7])
      val website: kotlin.String? = reader.readString(it[8])
      val isBlocked: kotlin.Boolean? = reader.readBoolean(it[9])
      // Each list element is read as a nested object. ContactMedium.valueOf throws
      // IllegalArgumentException when the medium text matches no constant name exactly, for
      // example a value whose case differs from the constant's.
      val customerContacts: kotlin.collections.List<Contact> =
            reader.readList(it[10]) { r ->
                r.readObject { contactReader ->
                  Contact(
                        __typename = contactReader.readString(Contact.fields[0])!!,
                        id = contactReader.readCustomType<kotlin.String>(Contact.fields[1] as ResponseField.CustomTypeField)!!,
                        identityDisplay = contactReader.readString(Contact.fields[2])!!,
                        identity = contactReader.readString(Contact.fields[3])!!,
                        label = contactReader.readString(Contact.fields[4])!!,
                        medium = ContactMedium.valueOf(contactReader.readString(Contact.fields[5])!!),
                        isBlocked = contactReader.readBoolean(Contact.fields[6])
                      )
                }
              }!!.map {
                // Turns the reader's List<Contact?> into List<Contact>, throwing if any element is
                // null; the !! before map likewise rejects a null list.
                it!!
              }
      // Indexes the companion array directly, as fields[11]; a null result leaves address null,
      // since the field is declared nullable.
      val address: Address? = reader.readObject(CustomerFragment.fields[11]) { r ->
        Address(
              __typename = r.readString(Address.fields[0])!!,
              addressLine1 = r.readString(Address.fields[1]),
              addressLine2 = r.readString(Address.fields[2]),
              townOrCity = r.readString(Address.fields[3]),
              countyOrState = r.readString(Address.fields[4]),
              postalOrZipcode = r.readString(Address.fields[5]),
              countryOrRegion = r.readString(Address.fields[6])
            )
      }

      // Every property is passed by name, so reordering the constructor parameters does not affect
      // this call.
      return CustomerFragment(
              __typename = __typename,
              id = id,
              nodeId = nodeId,
              givenName = givenName,
              familyName = familyName,
              company = company,
              dateOfBirth = dateOfBirth,
              notes = notes,
              website = website,
              isBlocked = isBlocked,
              customerContacts = customerContacts,
              address = address
            )
    }
  }

  companion object {
    /**
     * Indices 0 to 11 are the positions Mapper.read uses, for example 10 for customerContacts and
     * 11 for address; insert new fields at the end or update every index there.
     */
    val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
          ResponseField.forString("givenName", "givenName", null, true, null),
          ResponseField.forString("familyName", "familyName", null, true, null),
          ResponseField.forString("company", "company", null, true, null),
          ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
          ResponseField.forString("notes", "notes", null, true, null),
          ResponseField.forString("website", "website", null, true, null),
          ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null),
          ResponseField.forList("customerContacts", "customerContacts", null, false, null),
          ResponseField.forObject("address", "address", null, true, null)
        )
  }
}
