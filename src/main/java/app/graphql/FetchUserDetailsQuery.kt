/*
 * Describes a GraphQL query that looks up a node by ID together with the signed-in user's id and
 * role. The userNodeId string is sent as an ID custom scalar and bound to the node field's id
 * argument. responseFieldMapper reads node as optional and me as required, yielding Data; the node
 * also carries an AsUser slot for the User fragment holding UserFragment. QUERY_DOCUMENT includes
 * the UserFragment and BusinessFragment definitions the query spreads, so the server gets one
 * self-contained document.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserRole
import conversation.UserFragment

data class FetchUserDetailsQuery(val userNodeId: String) :
    Query<FetchUserDetailsQuery.Data, FetchUserDetailsQuery.Data, Operation.Variables>, OperationDefaults<FetchUserDetailsQuery.Data, FetchUserDetailsQuery.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization and from equals and hashCode; for a userNodeId of 42,
   * valueMap yields {userNodeId=42}.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      var operationVariables = mutableMapOf<String, Any>()
      operationVariables["userNodeId"] = userNodeId
      return operationVariables
    }

    override fun marshaller(): InputFieldMarshaller {
      // Written through CustomType.ID, so the scalar adapters passed to composeRequestBody decide
      // how the string is encoded.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("userNodeId", CustomType.ID, userNodeId)
      }
    }
  }

  /**
   * Fixed identifier reported for this operation alongside its name and document.
   */
  override fun operationId(): String = "8ca5af618f7a2f1d7da44ea317cf9a4acd9623851172b3c446ddf08d52dbe98a"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * node is read without a null check because the server may return no node for the ID; me uses !!
   * and throws if missing, matching the optional flags in Data.RESPONSE_FIELDS.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readObject(Data.RESPONSE_FIELDS[0], NodeFragmentMapper),
        reader.readObject(Data.RESPONSE_FIELDS[1], FetchUserDetailsMeReader)!!)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // The flags are passed through unchanged; the composer pulls the operation name, variables and
    // document from this object.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Data is returned unchanged, since the raw and wrapped data types are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  data class Data(val node: Node?, val me: Me) : Operation.Data, ResponseData {
    companion object {
      /**
       * The map passed to forObject binds node's id argument to the userNodeId variable; the
       * boolean marks node optional and me required.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("node", "node", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "userNodeId")), true, null),
        ResponseField.forObject("me", "me", null, false, null)
      )
    }
  }

  data class Node(val __typename: String, val asUser: AsUser?) {
    companion object {
      /**
       * The fragment entry carries a type condition on User, which is how the "... on User" branch
       * of the document is described to the reader.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("User"))))
      )
    }
  }

  /**
   * AsUser exposes the UserFragment fields through Fragments rather than copying them into this
   * class.
   */
  data class AsUser(val __typename: String, val fragments: Fragments) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(val userFragment: UserFragment) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
  }

  /**
   * Only role is nullable here; id is the ID custom scalar and is required.
   */
  data class Me(val __typename: String, val id: String, val role: UserRole?) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forEnum("role", "role", null, true, null)
      )
    }
  }

  companion object {
    /**
     * Minified once when the companion initializes; the fragment definitions after the operation
     * are needed because the operation spreads UserFragment, which in turn spreads
     * BusinessFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query fetchUserDetails(\$userNodeId: ID!) {\n" +
        "  node(id: \$userNodeId) {\n" +
        "    __typename\n" +
        "    ... on User {\n" +
        "      ...UserFragment\n" +
        "    }\n" +
        "  }\n" +
        "  me {\n" +
        "    __typename\n" +
        "    id\n" +
        "    role\n" +
        "  }\n" +
        "}\n" +
        "fragment UserFragment on User {\n" +
        "  __typename\n" +
        "  avatar\n" +
        "  business {\n" +
        "    __typename\n" +
        "    ...BusinessFragment\n" +
        "  }\n" +
        "  email\n" +
        "  fullName\n" +
        "  id\n" +
        "  informalName\n" +
        "  isPurchasingUser\n" +
        "  nodeId\n" +
        "  phoneNumberCountryCode\n" +
        "  phoneNumberDisplay\n" +
        "  phoneNumberE164\n" +
        "  phoneNumberLastChangedAt\n" +
        "  phoneNumbers {\n" +
        "    __typename\n" +
        "    edges {\n" +
        "      __typename\n" +
        "      node {\n" +
        "        __typename\n" +
        "        id\n" +
        "        nodeId\n" +
        "        name\n" +
        "        identityDisplay\n" +
        "        avatarIcon {\n" +
        "          __typename\n" +
        "          androidDrawableDataB64\n" +
        "        }\n" +
        "        avatarColour {\n" +
        "          __typename\n" +
        "          foreground\n" +
        "          background\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "    totalCount\n" +
        "  }\n" +
        "  role\n" +
        "  shouldProvisionNumberOnNextLogin\n" +
        "  status\n" +
        "  voipClientId\n" +
        "}\n" +
        "fragment BusinessFragment on Business {\n" +
        "  __typename\n" +
        "  accountStatus\n" +
        "  address {\n" +
        "    __typename\n" +
        "    addressLine1\n" +
        "    addressLine2\n" +
        "    city\n" +
        "    billingCountryCode\n" +
        "    postalOrZipCode\n" +
        "    state\n" +
        "  }\n" +
        "  countryCode\n" +
        "  id\n" +
        "  invoiceName\n" +
        "  name\n" +
        "  nodeId\n" +
        "  primaryPhoneNumber {\n" +
        "    __typename\n" +
        "    identity\n" +
        "  }\n" +
        "  subscriptionEntitlements {\n" +
        "    __typename\n" +
        "    standard {\n" +
        "      __typename\n" +
        "      status\n" +
        "    }\n" +
        "  }\n" +
        "  timeZone\n" +
        "}")

    /**
     * Matches the operation name fetchUserDetails in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "fetchUserDetails"
      }
    }
  }
}
