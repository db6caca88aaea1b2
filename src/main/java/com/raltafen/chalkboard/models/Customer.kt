/*
 * Holds a customer with contacts, address and an optional source fragment, and derives display
 * values from them: a multi-line address, initials, a sort letter, phone lists and a primary
 * phone. The nested factory builds customers from a VCF fragment or a call record, filling gaps
 * with empty strings or nulls. Contacts, address and fragment are @Transient, so Java
 * serialization skips them. The fullName, primaryPhone and phoneEntries properties call the
 * matching get methods on every read.
 */
package com.raltafen.chalkboard.models

import com.raltafen.chalkboard.ChalkboardApplication.ApplicationContextProvider
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.ContactMedium
import conversation.CallActivityFragment
import conversation.CustomerFragment
import conversation.CustomerFromVcfFragment
import java.io.Serializable
import phonebook.helpers.initialOrHash
import phonebook.helpers.initialsOf
import phonebook.helpers.nonLetterInitial

/**
 * Customer
 *
 * Customer data with its contacts, address and the fragment it was built from.
 */
data class Customer(
  val customerId: String,
  val nodeId: String? = "",
  val givenName: String? = "",
  val familyName: String? = "",
  val company: String? = "",
  val dateOfBirth: String? = "",
  val notes: String? = "",
  val website: String? = "",
  @Transient val customerContacts: List<CustomerFragment.Contact>,
  @Transient val address: CustomerFragment.Address? = null,
  @Transient val fragment: CustomerFragment? = null

) : Serializable {

  /** The edit screen's names: first and last name, contacts. */
  constructor(
    customerId: String,
    firstName: String? = "",
    lastName: String? = "",
    company: String? = "",
    dateOfBirth: String? = "",
    notes: String? = "",
    website: String? = "",
    contacts: List<CustomerFragment.Contact>,
    address: CustomerFragment.Address? = null,
  ) : this(customerId, "", firstName, lastName, company, dateOfBirth, notes, website, contacts, address)

  val id: String get() = customerId
  /**
   * JvmName is needed because the default getter name, getFullName, would clash with the method of
   * the same name on the JVM; the next two lines rename their getters for the same reason.
   */
  @get:JvmName("fullNameValue") val fullName: String? get() = getFullName()
  @get:JvmName("primaryPhoneValue") val primaryPhone: String? get() = getPrimaryPhone()
  @get:JvmName("phoneEntriesValue") val phoneEntries: List<Pair<String?, String?>> get() = getPhoneEntries()

  companion object {
      // The literal text "null" in b counts as empty.
      fun isSameText(a: String?, b: String?): Boolean {
        // Only b is normalised: isSameText("", "null") is true, but isSameText(null, "null") is
        // false because right becomes "" and not null.
        val right = if (b == "null") "" else b
        return a == right
      }

      // Copies every field from customer, including nodeId and fragment, and replaces only the
      // contact list.
      fun withContacts(customer: Customer, contacts: ArrayList<CustomerFragment.Contact>): Customer {
          return Customer(
              customerId = customer.id,
              nodeId = customer.nodeId,
              givenName = customer.givenName,
              familyName = customer.familyName,
              company = customer.company,
              dateOfBirth = customer.dateOfBirth,
              notes = customer.notes,
              website = customer.website,
              customerContacts = contacts,
              address = customer.address,
              fragment = customer.fragment
          )
      }

      fun sortLetter(customer: Customer): String {
          val fragment = customer.fragment
          // When a fragment is present, its names win even if they are null, and the customer's
          // own names are ignored.
          val familyName = if (fragment != null) fragment.familyName else customer.familyName
          val givenName = if (fragment != null) fragment.givenName else customer.givenName

          // The family name is tried first. The given name is used only if the family name gives
          // no initial, and "#" is returned when neither does.
          val familyInitial = familyName?.let { it.nonLetterInitial() }
          if (!familyInitial.isNullOrEmpty()) return familyName?.initialOrHash()?.uppercase() ?: ""

          val givenInitial = givenName?.let { it.nonLetterInitial() }
          if (!givenInitial.isNullOrEmpty()) return givenName?.initialOrHash()?.uppercase() ?: ""

          return "#"
      }
  }


  fun formatAddress(): String {
    val addressText =
      buildString {
          address?.addressLine1
              ?.takeIf { !it.isNullOrBlank() && it != "null" }
        ?.let {
          append(it)
          append(System.lineSeparator())
        }

      address?.addressLine2
        ?.takeIf { !it.isNullOrBlank() && it != "null" }
        ?.let {
          append(it)
          append(System.lineSeparator())
        }

      address?.townOrCity
        ?.takeIf { !it.isNullOrBlank() && it != "null" }
        ?.let {
          append(it)
          append(System.lineSeparator())
        }

      address?.countyOrState
        ?.takeIf { !it.isNullOrBlank() && it != "null" }
        ?.let {
          append(it)
          append(System.lineSeparator())
        }

      address?.postalOrZipcode
        ?.takeIf { !it.isNullOrBlank() && it != "null" }
        ?.let {
          append(it)
          append(System.lineSeparator())
        }

      address?.countryOrRegion
        ?.takeIf { !it.isNullOrBlank() && it != "null" }
        ?.let {
          append(it)
        }
    }
    // Removes the trailing separator left when the country is missing.
    return addressText.trim()
  }

  fun getDisplayName(): String {
    // Without a fragment, the initials come from the initialsOf extension applied to this
    // customer.
    val f = fragment ?: return this.initialsOf()

    val givenInitial = f.givenName?.let { it.nonLetterInitial() }
    val familyInitial = f.familyName?.let { it.nonLetterInitial() }

    return if (givenInitial.isNullOrEmpty() && familyInitial.isNullOrEmpty()) {
      "#"
    } else {
      "${f.givenName?.let { it.nonLetterInitial() }?.uppercase() ?: ""}${f.familyName?.let { it.nonLetterInitial() }?.uppercase() ?: ""}"
    }
  }

  fun getUnlinkedContacts(): List<CustomerFragment.Contact> {
    return customerContacts.filter {
      // The check is for exactly false, so contacts with a null isBlocked, which fromDto always
      // creates, are excluded as well.
      it.isBlocked == false
    }
  }

  /**
   * Keeps phone contacts in list order as pairs of (display text, label).
   */
  fun getPhoneEntries(): List<Pair<String?, String?>> {
    return customerContacts
      .filter { it.medium == ContactMedium.PHONE }
      .map { contact ->
        Pair(contact.identityDisplay, contact.label)
      }
  }

  fun getPrimaryPhone(): String? {
    val preferred = customerContacts.firstOrNull {
      // If there is no app context, the label is compared with null, so a phone with a null label
      // counts as preferred.
      it.medium == ContactMedium.PHONE &&
        it.label == ApplicationContextProvider.appContext()?.getString(R.string.main_label)
    }
    val fallback = customerContacts.firstOrNull {
      it.medium == ContactMedium.PHONE
    }

    return if (preferred != null) {
      preferred.identityDisplay ?: preferred.identity
    } else {
      // With no phone contacts the result is "". A preferred contact with both display and
      // identity null still returns null.
      fallback?.identityDisplay ?: fallback?.identity ?: ""
    }
  }

  fun getFullName(): String? {
    return CustomerFactory.joinNames(givenName, familyName)
  }

  // True when no phone contact is unblocked or the customer itself is blocked.
  fun hasPreferredPhone(): Boolean {
    // A phone whose isBlocked is null does not count as unblocked, so phones that all have null
    // isBlocked make the result true.
    val hasUnblockedPhone = customerContacts.any {
      it.medium == ContactMedium.PHONE && it.isBlocked == false
    }
    return !hasUnblockedPhone || fragment?.isBlocked == true
  }

  fun hasId(): Boolean {
    // False for the empty id that both factory methods can produce.
    return id.isNotEmpty()
  }

  object CustomerFactory {
    fun joinNames(givenName: String?, familyName: String?): String? {
      return when {
        // Blank counts as missing, so ("Ann", " ") gives "Ann" and two blank names give null.
        !givenName.isNullOrBlank() && !familyName.isNullOrBlank() -> "$givenName $familyName"
        !givenName.isNullOrBlank() -> givenName
        !familyName.isNullOrBlank() -> familyName
        else -> null
      }
    }

    /**
     * The result has an empty id, a null nodeId and no fragment. Each contact gets an empty id and
     * a null isBlocked, and a null entry becomes a contact with empty strings and medium
     * UNKNOWN__.
     */
    fun fromDto(dto: CustomerFromVcfFragment): Customer {
      return Customer(
        customerId = "",
        nodeId = null,
        givenName = dto.givenName,
        familyName = dto.familyName,
        company = dto.company,
        dateOfBirth = dto.dateOfBirth,
        notes = dto.notes,
        website = dto.website,
        customerContacts = dto.contacts?.map { c ->
          CustomerFragment.Contact(
            __typename = "CustomerContact",
            id = "",
            identityDisplay = c?.identityDisplay.orEmpty(),
            identity = c?.identity.orEmpty(),
            label = c?.label?.rawValue.orEmpty(),
            medium = c?.medium ?: ContactMedium.UNKNOWN__,
            isBlocked = null,
          )
        }.orEmpty(),
        address = dto.address?.let { a ->
          CustomerFragment.Address(
            __typename = "CustomerAddress",
            addressLine1 = a.addressLine1,
            addressLine2 = a.addressLine2,
            townOrCity = a.townOrCity,
            countyOrState = a.countyOrState,
            postalOrZipcode = a.postalOrZipcode,
            countryOrRegion = a.countryOrRegion,
          )
        },
      )
    }

    /**
     * Builds a single phone contact from the record's number. It is labelled with the main label
     * so that getPrimaryPhone selects it, and its identity is left empty.
     */
    fun fromCallRecord(data: CallActivityFragment): Customer {
      val cust = data.customer

      val phoneContact = CustomerFragment.Contact(
        __typename = "CustomerContact",
        id = "",
        identityDisplay = data.customerPhoneNumberE164,
        identity = "",
        label = ApplicationContextProvider.appContext()
          ?.getString(R.string.main_label) ?: "",
        medium = ContactMedium.PHONE,
        isBlocked = data.customerPhoneNumberIsBlocked
      )

      return Customer(
        customerId = cust?.id ?: "",
        nodeId = cust?.nodeId,
        givenName = cust?.givenName ?: "",
        familyName = cust?.familyName,
        customerContacts = listOf(phoneContact)
      )
    }
  }
}
