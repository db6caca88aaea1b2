package conversation

import com.raltafen.chalkboard.type.ContactLabel
import com.raltafen.chalkboard.type.ContactMedium
import app.codec.q_2

/**
 * Properties follow the order of the entries in fields below, and typeName pairs with the
 * "__typename" entry. Every property except typeName is nullable, including the contacts list and
 * the address.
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
     * Besides typeName, only identity, label and medium are non-null. ContactReader reads
     * Contact.fields by position 0–5, so reordering these entries changes what each index reads.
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
           * The third argument is true exactly for the nullable properties identityDisplay and
           * description.
           */
          val fields: Array<q_2> = arrayOf(
            q_2.b_2.i("__typename", "__typename", false),
            q_2.b_2.i("identityDisplay", "identityDisplay", true),
            q_2.b_2.i("identity", "identity", false),
            q_2.b_2.d("label", "label", false),
            q_2.b_2.d("medium", "medium", false),
            q_2.b_2.i("description", "description", true),
          )
        }
    }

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
           * AddressReader reads indices 0–6 in this order. Only index 0, the type name, is forced
           * with !!.
           */
          val fields: Array<q_2> = arrayOf(
            q_2.b_2.i("__typename", "__typename", false),
            q_2.b_2.i("addressLine1", "addressLine1", true),
            q_2.b_2.i("addressLine2", "addressLine2", true),
            q_2.b_2.i("townOrCity", "townOrCity", true),
            q_2.b_2.i("countyOrState", "countyOrState", true),
            q_2.b_2.i("postalOrZipcode", "postalOrZipcode", true),
            q_2.b_2.i("countryOrRegion", "countryOrRegion", true),
          )
        }
    }

  override fun toString(): String =
    "CustomerFromVCFFragment(__typename=$typeName, givenName=$givenName, familyName=$familyName, company=$company, " +
            "dateOfBirth=$dateOfBirth, notes=$notes, website=$website, contacts=$contacts, address=$address)"

  companion object {

    /**
     * Each name is passed twice and matches its property name. contacts and address are built with
     * g and h, unlike the scalar entries.
     */
    val fields: Array<q_2> = arrayOf(
        q_2.b_2.i("__typename", "__typename", false),
        q_2.b_2.i("givenName", "givenName", true),
        q_2.b_2.i("familyName", "familyName", true),
        q_2.b_2.i("company", "company", true),
        q_2.b_2.i("dateOfBirth", "dateOfBirth", true),
        q_2.b_2.i("notes", "notes", true),
        q_2.b_2.i("website", "website", true),
        q_2.b_2.g("contacts", "contacts", true),
        q_2.b_2.h("address", "address", null, true)
    )
  }
}
