/*
 * Models one call activity record parsed from a GraphQL response, with nested Business, Customer
 * and CustomerContact types. Each type's companion FIELDS array lists its fields in the order the
 * mapper objects read them. The mappers pick entries by index, so the array order and the
 * constructor parameters must stay in step. Fields flagged optional (true) in FIELDS match the
 * nullable properties, and all the others are required.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CallActivityDirectionType
import com.raltafen.chalkboard.type.CallActivityOutcomeType
import com.raltafen.chalkboard.type.CustomType

data class CallActivityFragment(
  val __typename: String,
  val id: String,
  val businessId: String,
  val business: Business?,
  val direction: CallActivityDirectionType,
  val outcome: CallActivityOutcomeType,
  val durationSeconds: Int,
  val businessPhoneNumberE164: String,
  val customerPhoneNumberE164: String,
  val createdAt: String,
  val customer: Customer?,
  val customerContact: CustomerContact?,
  val customerPhoneNumberIsBlocked: Boolean,
) {
  /**
   * Business carries only its type name. The default "Business" applies only when it is built
   * without arguments, since BusinessMapper always passes the value it reads.
   */
  data class Business(
    val __typename: String = "Business",
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class Customer(
    val __typename: String,
    val id: String,
    val nodeId: String,
    val givenName: String?,
    val familyName: String?,
  ) {
    companion object {
      /**
       * The id and nodeId entries are ID custom types, so CustomerMapper reads them with
       * readCustomType after casting them to CustomTypeField. The givenName and familyName entries
       * are flagged optional, which keeps them nullable.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
        ResponseField.forString("givenName", "givenName", null, true, null),
        ResponseField.forString("familyName", "familyName", null, true, null)
      )
    }
  }

  data class CustomerContact(
    val __typename: String,
    val label: String,
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("label", "label", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The order here mirrors the constructor. The business, customer and customerContact entries
     * are object fields flagged optional, matching their nullable properties. The direction and
     * outcome entries are enums, and every other field is required.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forCustomType("businessId", "businessId", null, false, CustomType.ID, null),
      ResponseField.forObject("business", "business", null, true, null),
      ResponseField.forEnum("direction", "direction", null, false, null),
      ResponseField.forEnum("outcome", "outcome", null, false, null),
      ResponseField.forInt("durationSeconds", "durationSeconds", null, false, null),
      ResponseField.forString("businessPhoneNumberE164", "businessPhoneNumberE164", null, false, null),
      ResponseField.forString("customerPhoneNumberE164", "customerPhoneNumberE164", null, false, null),
      ResponseField.forString("createdAt", "createdAt", null, false, null),
      ResponseField.forObject("customer", "customer", null, true, null),
      ResponseField.forObject("customerContact", "customerContact", null, true, null),
      ResponseField.forBoolean("customerPhoneNumberIsBlocked", "customerPhoneNumberIsBlocked", null, false, null)
    )
  }
}
