/*
 * Describes a GraphQL query with no arguments that asks whether the current user's business may
 * provision a phone number, along with its subscription type. The client takes the operation text,
 * id and name from this class, sends an empty variable set, and parses the reply through
 * CanPhoneNumberBeProvisionedResponseReader into the nested Data, Me, Business and
 * CanProvisionPhoneNumber classes. Each nested FIELDS array lists response fields in the order the
 * readers index them by position, so reordering an entry breaks those readers.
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
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatus
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatusReason
import com.raltafen.chalkboard.type.SubscriptionType

class CanPhoneNumberBeProvisionedQuery : Query<CanPhoneNumberBeProvisionedQuery.Data, CanPhoneNumberBeProvisionedQuery.Data, Operation.Variables>, OperationDefaults<CanPhoneNumberBeProvisionedQuery.Data, CanPhoneNumberBeProvisionedQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier for this exact operation, used in place of the document text when persisted
   * queries are enabled, so it must stay paired with OPERATION_TEXT.
   */
  override fun operationId(): String = "a70038bdd110e44eb5023292ae17a11357bf3bfc78c4b223ff9a8a83cdfb36c2"

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CanPhoneNumberBeProvisionedResponseReader()

  override fun queryDocument(): String = OPERATION_TEXT

  /**
   * The query declares no variables, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The cast only restates the static type; the parsed data is returned unchanged.
   */
  override fun wrapData(operationData: Data?): Data? = operationData as Data?

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val me: Me
  ) : Operation.Data, ResponseData {

    companion object {
      /**
       * me is declared non-optional, and the response reader asserts it non-null.
       */
      internal val FIELDS = arrayOf(ResponseField.forObject("me", "me", emptyMap(), false, emptyList()))
    }
  }

  data class Me(
    val __typename: String,
    val business: Business?
  ) {

    companion object {
      /**
       * business is optional, so a user without a business yields null here.
       */
      internal val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("business", "business", null, true, null))
    }
  }

  data class Business(
    val __typename: String,
    val subscriptionType: SubscriptionType?,
    val canProvisionPhoneNumber: CanProvisionPhoneNumber
  ) {

    companion object {
      /**
       * subscriptionType may be null, while canProvisionPhoneNumber is required.
       */
      internal val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("subscriptionType", "subscriptionType", null, true, null),
          ResponseField.forObject("canProvisionPhoneNumber", "canProvisionPhoneNumber", null, false, null))
    }
  }

  data class CanProvisionPhoneNumber(
    val __typename: String,
    val reason: ProvisionPhoneNumberStatusReason,
    val status: ProvisionPhoneNumberStatus
  ) {

    companion object {
      /**
       * Both reason and status are required enum fields.
       */
      internal val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("reason", "reason", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null))
    }
  }

  companion object {
    /**
     * Minified query text; its field selection must match the FIELDS arrays above.
     */
    internal val OPERATION_TEXT: String =
        QueryDocumentMinifier.minify("query canPhoneNumberBeProvisioned {\n  me {\n    __typename\n    business {\n      __typename\n      subscriptionType\n      canProvisionPhoneNumber {\n        __typename\n        reason\n        status\n      }\n    }\n  }\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "canPhoneNumberBeProvisioned"
    }
  }
}
