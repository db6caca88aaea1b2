/*
 * Describes a parameterless GraphQL query that reads the status and role of "me", plus its
 * business's standard subscription entitlement status, subscription type and account status. The
 * runtime takes the name, minified document and fixed operation id from this class and serializes
 * them through composeRequestBody. UserSubscriptionSuspendedStatusResponseMapper turns the
 * response into the chain Data, Me, Business, SubscriptionEntitlements, Standard. Each FIELDS
 * array's optional flags mirror the nullable types of the matching constructor parameters.
 */
package app.graphql

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import okio.ByteString

/**
 * A plain class with no constructor state, so every instance describes the same request.
 */
class UserSubscriptionSuspendedStatusQuery : Query<UserSubscriptionSuspendedStatusQuery.Data, UserSubscriptionSuspendedStatusQuery.Data, Operation.Variables>, OperationDefaults<UserSubscriptionSuspendedStatusQuery.Data, UserSubscriptionSuspendedStatusQuery.Data, Operation.Variables> {
   
   override fun name() = OPERATION_NAME
   
   override fun queryDocument() = QUERY_DOCUMENT
   
   /**
    * The document declares no variables, so the shared empty variables object is returned.
    */
   override fun variables() = Operation.EMPTY_VARIABLES
   
   /**
    * Fixed identifier tied to this exact document; changing QUERY_DOCUMENT without changing this
    * leaves the two out of step.
    */
   override fun operationId() = "4f2fd78076f1af22de47eef90e63c3e8f03d7cf56e23bc2dabd417e973689c1b"
   
   override fun responseFieldMapper(): ResponseFieldMapper<Data> {
       return UserSubscriptionSuspendedStatusResponseMapper()
   }
   
   /**
    * Query uses Data for both the raw and the wrapped type, so the parsed data passes through
    * unchanged.
    */
   override fun wrapData(data: Data?): Data? {
       return data
   }
   override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
   companion object {
       // trimMargin strips everything up to each leading "|" before minification; the selection
       // set must stay in step with the FIELDS arrays below.
       val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query UserSubscriptionSuspendedStatus {
        |  me {
        |    __typename
        |    status
        |    role
        |    business {
        |      __typename
        |      subscriptionEntitlements {
        |        __typename
        |        standard {
        |          __typename
        |          status
        |        }
        |      }
        |      subscriptionType
        |      accountStatus
        |    }
        |  }
        |}
        """.trimMargin())
       
       // Must match the name declared in QUERY_DOCUMENT, "UserSubscriptionSuspendedStatus".
       val OPERATION_NAME: OperationName = object : OperationName {
           override fun name(): String {
               return "UserSubscriptionSuspendedStatus"
           }
       }
   }
   
   
   /**
    * me is non-null here, and the mapper asserts this with !! when it reads the field.
    */
   data class Data(val me: UserSubscriptionSuspendedStatusQuery.Me) : Operation.Data, ResponseData {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               // nested object field without arguments
               ResponseField.forObject("me", "me", emptyMap(), false, emptyList())
       
           )}
       
       }
   
   
   /**
    * status, role and business are all nullable, so a Me value can exist with no business.
    */
   data class Me(val __typename: String, val status: UserStatus?, val role: UserRole?, val business: UserSubscriptionSuspendedStatusQuery.Business?) {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
               ResponseField.forEnum("status", "status", null, true, null),
               ResponseField.forEnum("role", "role", null, true, null),
               ResponseField.forObject("business", "business", null, true, null)
           )}
       
       }
   
   
   /**
    * subscriptionEntitlements and accountStatus are required, while subscriptionType may be null.
    */
   data class Business(val __typename: String, val subscriptionEntitlements: UserSubscriptionSuspendedStatusQuery.SubscriptionEntitlements, val subscriptionType: SubscriptionType?, val accountStatus: AccountStatus) {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
               ResponseField.forObject("subscriptionEntitlements", "subscriptionEntitlements", null, false, null),
               ResponseField.forEnum("subscriptionType", "subscriptionType", null, true, null),
               ResponseField.forEnum("accountStatus", "accountStatus", null, false, null)
           )}
       
       }
   
   
   /**
    * standard is required, so every SubscriptionEntitlements value carries a Standard.
    */
   data class SubscriptionEntitlements(val __typename: String, val standard: UserSubscriptionSuspendedStatusQuery.Standard) {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
               ResponseField.forObject("standard", "standard", null, false, null)
           )}
       
       }
   
   
   /**
    * The entitlement status is required, matching the false optional flag.
    */
   data class Standard(val __typename: String, val status: SubscriptionEntitlementStatus) {
       companion object {
           val FIELDS: Array<ResponseField> = arrayOf(
               ResponseField.forString("__typename", "__typename", null, false, null),
               ResponseField.forEnum("status", "status", null, false, null)
           )}
       
       }
   
}
