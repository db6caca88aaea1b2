/*
 * Describes the UserStatus GraphQL query, which takes no variables, to the Apollo client and
 * models its typed result. Apollo builds the request through composeRequestBody from the operation
 * id, the name and the minified query text. It then decodes the response with UserStatusDataMapper
 * into Data, whose Me holds PhoneNumbers, Edge and Node on one branch and Business,
 * SubscriptionEntitlements and Standard on the other. Each result class pairs its constructor with
 * a companion FIELDS array giving response names, kinds and whether a field is optional. The
 * mapper reads Data.FIELDS by position, so the arrays, the constructors and the selection in
 * OPERATION_DEFINITION have to stay in step.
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
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import conversation.PhoneNumberFragment

class UserStatusQuery() : Query<UserStatusQuery.Data, UserStatusQuery.Data, Operation.Variables>, OperationDefaults<UserStatusQuery.Data, UserStatusQuery.Data, Operation.Variables> {
   /**
    * Returns a fixed identifier for this operation, which OperationRequestBodyComposer receives
    * through this object; with autoPersistQueries the request can rely on it instead of the full
    * query text.
    */
   override fun operationId(): String {
     return "82d4a213569b591b7ad8443072491306887356cc3ef92206c2a245fa3ddb47f8"
   }

   /**
    * Hands out the minified text computed once in the companion, not the indented
    * OPERATION_DEFINITION.
    */
   override fun queryDocument(): String {
     return QUERY_DOCUMENT
   }

   /**
    * Returns the parsed data as it is, null included: the first two type arguments of Query are
    * both Data, so there is nothing to wrap.
    */
   override fun wrapData(data: Data?) = data

   /**
    * Creates a new mapper on each call; it reads the "me" object at Data.FIELDS[0].
    */
   override fun responseFieldMapper(): ResponseFieldMapper<Data> = UserStatusDataMapper()

   /**
    * Shared companion instance whose name() is "UserStatus", the same name that follows the query
    * keyword in OPERATION_DEFINITION.
    */
   override fun name(): OperationName = OPERATION_NAME

   /**
    * The query declares no variables, which is why the constructor takes none and the empty
    * variables object is returned.
    */
   override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

   /**
    * Delegates to Apollo's composer. The autoPersistQueries and withQueryDocument flags decide
    * whether the operation id, the query text or both go into the body.
    */
   override fun composeRequestBody(
     autoPersistQueries: Boolean,
     withQueryDocument: Boolean,
     scalarTypeAdapters: ScalarTypeAdapters
   ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

   /**
    * Root of the response. Because me is non-null, a response without it fails at
    * UserStatusDataMapper's non-null assertion before this constructor runs.
    */
   data class Data(
     val me: Me
   ) : Operation.Data, ResponseData {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       // Compares exact runtime classes instead of using is, so a subclass instance never equals a
       // plain Data. For a null argument the safe call yields null, which makes the result false;
       // every nested class below repeats this pattern.
       if (this::class != other?.let { it::class }) return false
       other as Data
       if (me != other.me) return false
       return true
     }

     // Hashes only me, the single property equals compares, so equal objects always hash alike.
     override fun hashCode(): Int {
       return me.hashCode()
     }

     override fun toString() =
         "Data(me=$me)"

     companion object {
       /**
        * UserStatusDataMapper reads index 0, so putting any entry in front of "me" would make it
        * read the wrong field. The false marks me as required, and the empty map means the field
        * takes no arguments.
        */
       val FIELDS: Array<ResponseField> = arrayOf(
         // type code 7: object field
         ResponseField.forObject("me", "me", emptyMap(), false, emptyList())
       )
     }
   }

   /**
    * The signed-in user as selected under me. Properties defaulting to null are the ones the
    * response may leave out; __typename, id, email and phoneNumbers must be present.
    */
   data class Me(
     val __typename: String,
     val id: String,
     val fullName: String? = null,
     val phoneNumberDisplay: String? = null,
     val phoneNumberE164: String? = null,
     val email: String,
     val shouldProvisionNumberOnNextLogin: Boolean? = null,
     val phoneNumberCountryCode: String? = null,
     val voipClientId: String? = null,
     val role: UserRole? = null,
     val phoneNumbers: PhoneNumbers,
     val business: Business? = null,
     val status: UserStatus? = null
   ) {
     /**
      * Checks all thirteen properties in declaration order and stops at the first difference. A
      * property added to the constructor needs adding both here and in hashCode so the two stay
      * consistent.
      */
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (this::class != other?.let { it::class }) return false
       other as Me
       if (__typename != other.__typename) return false
       if (id != other.id) return false
       if (fullName != other.fullName) return false
       if (phoneNumberDisplay != other.phoneNumberDisplay) return false
       if (phoneNumberE164 != other.phoneNumberE164) return false
       if (email != other.email) return false
       if (shouldProvisionNumberOnNextLogin != other.shouldProvisionNumberOnNextLogin) return false
       if (phoneNumberCountryCode != other.phoneNumberCountryCode) return false
       if (voipClientId != other.voipClientId) return false
       if (role != other.role) return false
       if (phoneNumbers != other.phoneNumbers) return false
       if (business != other.business) return false
       if (status != other.status) return false
       return true
     }

     /**
      * Folds with a multiplier of 31: each step multiplies the running value by 31 and adds the
      * next property's hash, and a null property adds 0. For example, if __typename hashed to 1
      * and id to 2, the value after two steps is 1 * 31 + 2 = 33.
      */
     override fun hashCode(): Int {
       var result = __typename.hashCode()
       result = result * 31 + id.hashCode()
       result = result * 31 + (fullName?.hashCode() ?: 0)
       result = result * 31 + (phoneNumberDisplay?.hashCode() ?: 0)
       result = result * 31 + (phoneNumberE164?.hashCode() ?: 0)
       result = result * 31 + email.hashCode()
       result = result * 31 + (shouldProvisionNumberOnNextLogin?.hashCode() ?: 0)
       result = result * 31 + (phoneNumberCountryCode?.hashCode() ?: 0)
       result = result * 31 + (voipClientId?.hashCode() ?: 0)
       result = result * 31 + (role?.hashCode() ?: 0)
       result = result * 31 + phoneNumbers.hashCode()
       result = result * 31 + (business?.hashCode() ?: 0)
       result = result * 31 + (status?.hashCode() ?: 0)
       return result
     }

     override fun toString() =
         "Me(__typename=$__typename, id=$id, fullName=$fullName, phoneNumberDisplay=$phoneNumberDisplay, phoneNumberE164=$phoneNumberE164, email=$email, shouldProvisionNumberOnNextLogin=$shouldProvisionNumberOnNextLogin, phoneNumberCountryCode=$phoneNumberCountryCode, voipClientId=$voipClientId, role=$role, phoneNumbers=$phoneNumbers, business=$business, status=$status)"

     companion object {
       /**
        * Holds thirteen entries in constructor order. The fourth argument is the optional flag and
        * mirrors Kotlin nullability: false for __typename, id, email and phoneNumbers, true for
        * the rest. id is declared as the CustomType.ID scalar yet is held as a String.
        */
       val FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
         ResponseField.forString("fullName", "fullName", null, true, null),
         ResponseField.forString("phoneNumberDisplay", "phoneNumberDisplay", null, true, null),
         ResponseField.forString("phoneNumberE164", "phoneNumberE164", null, true, null),
         ResponseField.forString("email", "email", null, false, null),
         ResponseField.forBoolean("shouldProvisionNumberOnNextLogin", "shouldProvisionNumberOnNextLogin", null, true, null),
         ResponseField.forString("phoneNumberCountryCode", "phoneNumberCountryCode", null, true, null),
         ResponseField.forString("voipClientId", "voipClientId", null, true, null),
         ResponseField.forEnum("role", "role", null, true, null),
         ResponseField.forObject("phoneNumbers", "phoneNumbers", null, false, null),
         ResponseField.forObject("business", "business", null, true, null),
         ResponseField.forEnum("status", "status", null, true, null)
       )
     }
   }

   /**
    * Connection of the user's numbers: totalCount is required, while edges may be absent.
    */
   data class PhoneNumbers(
     val __typename: String,
     val totalCount: Int,
     val edges: List<Edge>? = null
   ) {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (this::class != other?.let { it::class }) return false
       other as PhoneNumbers
       if (__typename != other.__typename) return false
       if (totalCount != other.totalCount) return false
       if (edges != other.edges) return false
       return true
     }

     override fun hashCode(): Int {
       var result = __typename.hashCode()
       result = result * 31 + totalCount.hashCode()
       // A missing edges list adds 0, while an empty list adds 1, the List hash of no elements. So
       // null and emptyList() are neither equal nor hash alike.
       result = result * 31 + (edges?.hashCode() ?: 0)
       return result
     }

     override fun toString() =
         "PhoneNumbers(__typename=$__typename, totalCount=$totalCount, edges=$edges)"

     companion object {
       val FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forInt("totalCount", "totalCount", null, false, null),
         ResponseField.forList("edges", "edges", null, true, null)
       )
     }
   }

   /**
    * One element of edges; its node is required.
    */
   data class Edge(
     val __typename: String,
     val node: Node
   ) {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (this::class != other?.let { it::class }) return false
       other as Edge
       if (__typename != other.__typename) return false
       if (node != other.node) return false
       return true
     }

     /**
      * Worked case: with __typename hashing to 5 and node to 2, the result is 5 * 31 + 2 = 157.
      */
     override fun hashCode(): Int {
       var result = __typename.hashCode()
       result = result * 31 + node.hashCode()
       return result
     }

     override fun toString() =
         "Edge(__typename=$__typename, node=$node)"

     companion object {
       val FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forObject("node", "node", null, false, null)
       )
     }
   }

   /**
    * Keeps the PhoneNumberFragment data inside fragments, since the query spreads that fragment on
    * node instead of listing its fields.
    */
   data class Node(
     val __typename: String,
     val fragments: Fragments
   ) {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (this::class != other?.let { it::class }) return false
       other as Node
       if (__typename != other.__typename) return false
       if (fragments != other.fragments) return false
       return true
     }

     override fun hashCode(): Int {
       var result = __typename.hashCode()
       result = result * 31 + fragments.hashCode()
       return result
     }

     override fun toString() =
         "Node(__typename=$__typename, fragments=$fragments)"

     /**
      * Uses the equals and hashCode that the data class generates, which compare
      * phoneNumberFragment; only toString is overridden.
      */
     data class Fragments(
       val phoneNumberFragment: PhoneNumberFragment
     ) {
       override fun toString() =
           "Fragments(phoneNumberFragment=$phoneNumberFragment)"

       companion object {
         /**
          * Holds a single fragment entry keyed on __typename with an empty condition list.
          */
         val FIELDS: Array<ResponseField> = arrayOf(
           // type code 10: fragment field
           ResponseField.forFragment("__typename", "__typename", emptyList())
         )
       }
     }

     companion object {
       val FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("__typename", "__typename", null, false, null)
       )
     }
   }

   /**
    * Organisation the user belongs to, which Me may lack. Here countryCode,
    * subscriptionEntitlements and accountStatus are required, while name and subscriptionType may
    * be null.
    */
   data class Business(
     val __typename: String,
     val id: String,
     val name: String? = null,
     val countryCode: String,
     val subscriptionEntitlements: SubscriptionEntitlements,
     val accountStatus: AccountStatus,
     val subscriptionType: SubscriptionType? = null
   ) {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (this::class != other?.let { it::class }) return false
       other as Business
       if (__typename != other.__typename) return false
       if (id != other.id) return false
       if (name != other.name) return false
       if (countryCode != other.countryCode) return false
       if (subscriptionEntitlements != other.subscriptionEntitlements) return false
       if (accountStatus != other.accountStatus) return false
       if (subscriptionType != other.subscriptionType) return false
       return true
     }

     override fun hashCode(): Int {
       var result = __typename.hashCode()
       result = result * 31 + id.hashCode()
       result = result * 31 + (name?.hashCode() ?: 0)
       result = result * 31 + countryCode.hashCode()
       result = result * 31 + subscriptionEntitlements.hashCode()
       result = result * 31 + accountStatus.hashCode()
       result = result * 31 + (subscriptionType?.hashCode() ?: 0)
       return result
     }

     override fun toString() =
         "Business(__typename=$__typename, id=$id, name=$name, countryCode=$countryCode, subscriptionEntitlements=$subscriptionEntitlements, accountStatus=$accountStatus, subscriptionType=$subscriptionType)"

     companion object {
       /**
        * The optional flags repeat the constructor's nullability: accountStatus is a required enum
        * and subscriptionType an optional one.
        */
       val FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
         ResponseField.forString("name", "name", null, true, null),
         ResponseField.forString("countryCode", "countryCode", null, false, null),
         ResponseField.forObject("subscriptionEntitlements", "subscriptionEntitlements", null, false, null),
         ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
         ResponseField.forEnum("subscriptionType", "subscriptionType", null, true, null)
       )
     }
   }

   /**
    * Only the standard entitlement is selected, and it is required.
    */
   data class SubscriptionEntitlements(
     val __typename: String,
     val standard: Standard
   ) {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (this::class != other?.let { it::class }) return false
       other as SubscriptionEntitlements
       if (__typename != other.__typename) return false
       if (standard != other.standard) return false
       return true
     }

     override fun hashCode(): Int {
       var result = __typename.hashCode()
       result = result * 31 + standard.hashCode()
       return result
     }

     override fun toString() =
         "SubscriptionEntitlements(__typename=$__typename, standard=$standard)"

     companion object {
       val FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forObject("standard", "standard", null, false, null)
       )
     }
   }

   data class Standard(
     val __typename: String,
     val status: SubscriptionEntitlementStatus
   ) {
     override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (this::class != other?.let { it::class }) return false
       other as Standard
       if (__typename != other.__typename) return false
       if (status != other.status) return false
       return true
     }

     /**
      * Worked case: with __typename hashing to 5 and status to 3, the result is 5 * 31 + 3 = 158.
      */
     override fun hashCode(): Int {
       var result = __typename.hashCode()
       result = result * 31 + status.hashCode()
       return result
     }

     override fun toString() =
         "Standard(__typename=$__typename, status=$status)"

     companion object {
       val FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forEnum("status", "status", null, false, null)
       )
     }
   }

   companion object {
     /**
      * Full query text, including the PhoneNumberFragment definition, which belongs in the same
      * document because node spreads it. Each field selected here has a matching constructor
      * property and FIELDS entry above, in the same order.
      */
     const val OPERATION_DEFINITION: String = "query UserStatus {\n  me {\n    __typename\n    id\n    fullName\n    phoneNumberDisplay\n    phoneNumberE164\n    email\n    shouldProvisionNumberOnNextLogin\n    phoneNumberCountryCode\n    voipClientId\n    role\n    phoneNumbers {\n      __typename\n      totalCount\n      edges {\n        __typename\n        node {\n          __typename\n          ...PhoneNumberFragment\n        }\n      }\n    }\n    business {\n      __typename\n      id\n      name\n      countryCode\n      subscriptionEntitlements {\n        __typename\n        standard {\n          __typename\n          status\n        }\n      }\n      accountStatus\n      subscriptionType\n    }\n    status\n  }\n}\nfragment PhoneNumberFragment on PhoneNumber {\n  __typename\n  id\n  nodeId\n  name\n  identityDisplay\n  identity\n  avatarIcon {\n    __typename\n    androidDrawableDataB64\n  }\n  avatarColour {\n    __typename\n    foreground\n    background\n  }\n  supportsSendingMessages\n}"

     /**
      * Minified a single time when the companion is initialised; queryDocument returns this value.
      */
     val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(OPERATION_DEFINITION)

     /**
      * Anonymous OperationName whose name() matches the operation name written in
      * OPERATION_DEFINITION.
      */
     val OPERATION_NAME: OperationName = object : OperationName {
       override fun name() = "UserStatus"
     }
   }
 }
