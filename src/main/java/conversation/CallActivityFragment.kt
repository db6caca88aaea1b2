package conversation

import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CallActivityDirectionType
import com.raltafen.chalkboard.type.CallActivityOutcomeType
import com.raltafen.chalkboard.type.CustomType

/**
 * Each nullable property matches an entry marked optional in FIELDS. Every other property is
 * required in the response.
 */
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
   * Only __typename is selected. It defaults to "Business", but BusinessMapper always passes the
   * value it reads.
   */
  data class Business(
    val __typename: String = "Business",
  ) {
    companion object {
      /**
       * BusinessMapper reads FIELDS[0], so this entry must stay first.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )
    }
  }

  /**
   * id and nodeId hold ID scalars as String. givenName and familyName may each be null.
   */
  data class Customer(
    val __typename: String,
    val id: String,
    val nodeId: String,
    val givenName: String?,
    val familyName: String?,
  ) {
    companion object {
      /**
       * CustomerMapper reads these by index: 0 __typename, 1 id, 2 nodeId, 3 givenName, 4
       * familyName. Reordering them silently shifts every later read.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = false,
          scalarType = CustomType.ID,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName = "nodeId",
          fieldName = "nodeId",
          arguments = null,
          optional = false,
          scalarType = CustomType.ID,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "givenName",
          fieldName = "givenName",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "familyName",
          fieldName = "familyName",
          arguments = null,
          optional = true,
          conditions = null
        )
      )
    }
  }

  /**
   * label is required, so a contact without one fails to parse.
   */
  data class CustomerContact(
    val __typename: String,
    val label: String,
  ) {
    companion object {
      /**
       * Order matters: CustomerContactMapper reads index 0 as __typename and index 1 as label.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "label",
          fieldName = "label",
          arguments = null,
          optional = false,
          conditions = null
        )
      )
    }
  }

  companion object {
    /**
     * Entries follow the constructor order. Only the three forObject entries are optional,
     * matching the nullable business, customer and customerContact. createdAt and both phone
     * numbers are plain strings, so no date or E.164 format is checked here.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        responseName = "__typename",
        fieldName = "__typename",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forCustomType(
        responseName = "id",
        fieldName = "id",
        arguments = null,
        optional = false,
        scalarType = CustomType.ID,
        conditions = null
      ),
      ResponseField.forCustomType(
        responseName = "businessId",
        fieldName = "businessId",
        arguments = null,
        optional = false,
        scalarType = CustomType.ID,
        conditions = null
      ),
      ResponseField.forObject(
        responseName = "business",
        fieldName = "business",
        arguments = null,
        optional = true,
        conditions = null
      ),
      ResponseField.forEnum(
        responseName = "direction",
        fieldName = "direction",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forEnum(
        responseName = "outcome",
        fieldName = "outcome",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forInt(
        responseName = "durationSeconds",
        fieldName = "durationSeconds",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forString(
        responseName = "businessPhoneNumberE164",
        fieldName = "businessPhoneNumberE164",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forString(
        responseName = "customerPhoneNumberE164",
        fieldName = "customerPhoneNumberE164",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forString(
        responseName = "createdAt",
        fieldName = "createdAt",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forObject(
        responseName = "customer",
        fieldName = "customer",
        arguments = null,
        optional = true,
        conditions = null
      ),
      ResponseField.forObject(
        responseName = "customerContact",
        fieldName = "customerContact",
        arguments = null,
        optional = true,
        conditions = null
      ),
      ResponseField.forBoolean(
        responseName = "customerPhoneNumberIsBlocked",
        fieldName = "customerPhoneNumberIsBlocked",
        arguments = null,
        optional = false,
        conditions = null
      )
    )
  }
}
