/*
 * Holds a business record read from a GraphQL response, with nested types for address, phone
 * number and subscription entitlements. Each type keeps a FIELDS array of ResponseField
 * descriptors, and a reader reads those fields by position. BusinessFragmentMapper reads the
 * top-level fields and hands nested objects to AddressReader, PrimaryPhoneNumberReader and
 * SubscriptionEntitlementsReader, which in turn uses StandardReader.
 */
package conversation

import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class BusinessFragment(
  val __typename: String,
  val accountStatus: AccountStatus,
  val address: Address?,
  val countryCode: String,
  val id: String,
  val invoiceName: String?,
  val name: String?,
  val nodeId: String,
  val primaryPhoneNumber: PrimaryPhoneNumber?,
  val subscriptionEntitlements: SubscriptionEntitlements,
  val timeZone: String
) {
  data class SubscriptionEntitlements(
    val __typename: String,
    val standard: Standard
  ) {
    companion object {
      /**
       * Index 0 is __typename and index 1 the non-nullable standard object;
       * SubscriptionEntitlementsReader reads them at those positions.
       */
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forObject("standard", "standard", null, false, null))
    }
  }

  data class Address(
    val __typename: String,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val billingCountryCode: String?,
    val postalOrZipCode: String?,
    val state: String?
  ) {
    companion object {
      /**
       * After __typename, every address part is marked nullable by the fourth argument true, which
       * matches the nullable constructor parameters.
       */
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forString("addressLine1", "addressLine1", null, true, null),ResponseField.forString("addressLine2", "addressLine2", null, true, null),ResponseField.forString("city", "city", null, true, null),ResponseField.forString("billingCountryCode", "billingCountryCode", null, true, null),ResponseField.forString("postalOrZipCode", "postalOrZipCode", null, true, null),ResponseField.forString("state", "state", null, true, null))
    }
  }

  data class Standard(
    val __typename: String,
    val status: SubscriptionEntitlementStatus
  ) {
    companion object {
      /**
       * status is declared as an enum field, but StandardReader reads it as a string and converts
       * it with SubscriptionEntitlementStatus.safeValueOf.
       */
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forEnum("status", "status", null, false, null))
    }
  }

  data class PrimaryPhoneNumber(
    val __typename: String,
    val identity: String
  ) {
    companion object {
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forString("identity", "identity", null, false, null))
    }
  }

  object BusinessFragmentMapper {
    /**
     * FIELDS here resolves to the BusinessFragment companion array. Any non-nullable field that
     * comes back null throws NullPointerException at its !! assertion.
     */
    fun map(reader: ResponseReader): BusinessFragment {
      val __typename = reader.readString(FIELDS[0])!!
	  // accountStatus is an enum field in FIELDS but arrives as its raw string, and
	  // AccountStatus.fromRawValue on the next line converts it.
	  val accountStatus = reader.readString(FIELDS[1])!!
	  val accountStatus2 = AccountStatus.fromRawValue(accountStatus)
	  val address = reader.readObject<Address>(FIELDS[2], AddressReader)
	  val countryCode = reader.readString(FIELDS[3])!!
	  // The cast depends on FIELDS[4] being built with forCustomType, and the same holds for
	  // nodeId at index 7. If another factory built the entry, the cast would throw
	  // ClassCastException.
	  val id = reader.readCustomType<String>(FIELDS[4] as ResponseField.CustomTypeField)!!
	  val invoiceName = reader.readString(FIELDS[5])
	  val name = reader.readString(FIELDS[6])
	  val nodeId = reader.readCustomType<String>(FIELDS[7] as ResponseField.CustomTypeField)!!
	  val primaryPhoneNumber = reader.readObject<PrimaryPhoneNumber>(FIELDS[8], PrimaryPhoneNumberReader)
	  // subscriptionEntitlements is required, unlike address and primaryPhoneNumber at indexes 2
	  // and 8, which stay null when absent.
	  val subscriptionEntitlements = reader.readObject<SubscriptionEntitlements>(FIELDS[9], SubscriptionEntitlementsReader)!!
	  val timeZone = reader.readString(FIELDS[10])!!
	  return BusinessFragment(
        __typename = __typename,
        accountStatus = accountStatus2,
        address = address,
        countryCode = countryCode,
        id = id,
        invoiceName = invoiceName,
        name = name,
        nodeId = nodeId,
        primaryPhoneNumber = primaryPhoneNumber,
        subscriptionEntitlements = subscriptionEntitlements,
        timeZone = timeZone
      )
    }
  }

  companion object {
    /**
     * The mapper reads these eleven entries by position, from 0 for __typename through 10 for
     * timeZone. Inserting or reordering an entry shifts every later index used in
     * BusinessFragmentMapper.
     */
    val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),ResponseField.forObject("address", "address", null, true, null),ResponseField.forString("countryCode", "countryCode", null, false, null),ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),ResponseField.forString("invoiceName", "invoiceName", null, true, null),ResponseField.forString("name", "name", null, true, null),ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),ResponseField.forObject("primaryPhoneNumber", "primaryPhoneNumber", null, true, null),ResponseField.forObject("subscriptionEntitlements", "subscriptionEntitlements", null, false, null),ResponseField.forString("timeZone", "timeZone", null, false, null))
  }
}
