/*
 * Defines a GraphQL query with no variables that fetches the me object, its optional business and
 * that business's standard subscription entitlement status. The query text and name live in the
 * companion object. responseFieldMapper supplies ProfileDataMapper, which reads the top-level me
 * field through UserProfileMapper. Each nested class mirrors one selection set and carries a
 * FIELDS array whose order and nullability flags follow the query, so changing the query text
 * means changing the matching class and its FIELDS together.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.UserRole

/**
 * This class declares no equals or hashCode. With no inputs, every instance sends the same
 * document and empty variables.
 */
class ProfileQuery : Query<ProfileQuery.ProfileData, ProfileQuery.ProfileData,
    Operation.Variables>, OperationDefaults<ProfileQuery.ProfileData, ProfileQuery.ProfileData,
    Operation.Variables> {
  /**
   * Fixed identifier, identical for all instances since the query takes no inputs.
   */
  override fun operationId(): String =
      "5bfe3e7633fa8a0658114be02ed3f83201992b86168279ec0d45e3f4066f7363"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<ProfileData> {
    return ProfileDataMapper()
  }

  /**
   * Returns the parsed data unchanged; a null input stays null.
   */
  override fun wrapData(data: ProfileData?): ProfileData? = data as ProfileData?

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Uses the library's shared empty variables, so the request carries no variable values.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Casts the object read through UserProfileMapper to the non-null Me. A null or differently
   * typed result makes the cast throw.
   */
  class ProfileDataMapper : ResponseFieldMapper<ProfileData> {
    override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): ProfileData {
      return ProfileData(
        reader.readObject(ProfileData.FIELDS[0], UserProfileMapper) as Me,
      )
    }

  }

  class ProfileData(
    val me: Me,
  ) : Operation.Data, ResponseData {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProfileData) return false

      return (me == other.me)
    }

    override fun hashCode(): Int = me.hashCode()

    override fun toString(): String = "Data(me=$me)"

    companion object {
      /**
       * The argument map is empty because me takes no arguments, and false marks the field as
       * required.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", emptyMap<String, Any>(), false, listOf())
      )
    }
  }

  /**
   * The nullable properties line up with true flags in FIELDS: fullName, avatar, role,
   * phoneNumberDisplay and business may be absent, while typename, id, email and nodeId may not.
   */
  class Me(
    val typename: String,
    val id: String,
    val email: String,
    val fullName: String?,
    val avatar: String?,
    val role: UserRole?,
    val phoneNumberDisplay: String?,
    val business: Business?,
    val nodeId: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Me) return false
      if (this.typename != other.typename) return false
      if (this.id != other.id) return false
      if (this.email != other.email) return false
      if (this.fullName != other.fullName) return false
      if (this.avatar != other.avatar) return false
      if (this.role != other.role) return false
      if (this.phoneNumberDisplay != other.phoneNumberDisplay) return false
      if (this.business != other.business) return false
      if (this.nodeId != other.nodeId) return false
      return true
    }

    /**
     * With two fields this would be typename.hashCode()*31 + id.hashCode(). Each further property
     * repeats the multiply-and-add in declaration order, null properties add 0, and overflow wraps
     * around.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + email.hashCode()
      result = 31 * result + (fullName?.hashCode() ?: 0)
      result = 31 * result + (avatar?.hashCode() ?: 0)
      result = 31 * result + (role?.hashCode() ?: 0)
      result = 31 * result + (phoneNumberDisplay?.hashCode() ?: 0)
      result = 31 * result + (business?.hashCode() ?: 0)
      result = 31 * result + nodeId.hashCode()
      return result
    }

    override fun toString(): String {
      return """Me(__typename=$typename, id=$id, email=$email, fullName=$fullName, avatar=$avatar, role=$role, phoneNumberDisplay=$phoneNumberDisplay, business=$business, nodeId=$nodeId)"""
    }

    companion object {
      /**
       * id and nodeId are read as the CustomType.ID custom scalar, so they depend on the scalar
       * adapters the request is built with. role is read with forEnum and is nullable.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("email", "email", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null),
        ResponseField.forString("avatar", "avatar", null, true, null),
        ResponseField.forEnum("role", "role", null, true, null),
        ResponseField.forString("phoneNumberDisplay", "phoneNumberDisplay", null, true, null),
        ResponseField.forObject("business", "business", null, true, null),
        ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null)
      )
    }
  }

  /**
   * Business is optional on Me, but once present its id, countryCode and subscriptionEntitlements
   * are all required.
   */
  class Business(
    val typename: String,
    val id: String,
    val countryCode: String,
    val subscriptionEntitlements: SubscriptionEntitlements,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Business) return false
      if (this.typename != other.typename) return false
      if (this.id != other.id) return false
      if (this.countryCode != other.countryCode) return false
      if (this.subscriptionEntitlements != other.subscriptionEntitlements) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + countryCode.hashCode()
      result = 31 * result + subscriptionEntitlements.hashCode()
      return result
    }

    override fun toString(): String {
      return """Business(__typename=$typename, id=$id, countryCode=$countryCode, subscriptionEntitlements=$subscriptionEntitlements)"""
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("countryCode", "countryCode", null, false, null),
        ResponseField.forObject("subscriptionEntitlements", "subscriptionEntitlements", null, false, null)
      )
    }
  }

  /**
   * The query selects only the standard entitlement, so this class carries just that one non-null
   * child.
   */
  class SubscriptionEntitlements(
    val typename: String,
    val standard: Standard,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubscriptionEntitlements) return false
      if (this.typename != other.typename) return false
      if (this.standard != other.standard) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + standard.hashCode()
      return result
    }

    override fun toString(): String {
      return """SubscriptionEntitlements(__typename=$typename, standard=$standard)"""
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("standard", "standard", null, false, null)
      )
    }
  }

  /**
   * status is a non-null enum field, so every Standard holds a SubscriptionEntitlementStatus
   * value.
   */
  class Standard(
    val typename: String,
    val status: SubscriptionEntitlementStatus,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Standard) return false
      if (this.typename != other.typename) return false
      if (this.status != other.status) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + status.hashCode()
      return result
    }

    override fun toString(): String {
      return """Standard(__typename=$typename, status=$status)"""
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The nesting and order of selections must match the FIELDS arrays of Me, Business,
     * SubscriptionEntitlements and Standard. trimMargin removes the margin characters before
     * minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """|query Profile {
      |  me {
      |    __typename
      |    id
      |    email
      |    fullName
      |    avatar
      |    role
      |    phoneNumberDisplay
      |    business {
      |      __typename
      |      id
      |      countryCode
      |      subscriptionEntitlements {
      |        __typename
      |        standard {
      |          __typename
      |          status
      |        }
      |      }
      |    }
      |    nodeId
      |  }
      |}""".trimMargin()
    )

    /**
     * The name must match "query Profile" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Profile"
    }
  }
}
