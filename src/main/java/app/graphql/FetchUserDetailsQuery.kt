package app.graphql

import com.google.android.gms.internal.measurement.w8_2
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserRole
import conversation.UserFragment
import app.platform.t_2
import app.codec.m_2
import app.codec.n_2
import app.codec.o_2
import app.codec.q_2
import app.codec.s_2
import v8.d_2
import v8.i_2

/**
 * Fetches one node by id, which may be absent, together with the required current user under me.
 */
data class FetchUserDetailsQuery(val userNodeId: String) :
    o_2<FetchUserDetailsQuery.Data, FetchUserDetailsQuery.Data, m_2.b_2> {
  @Transient
  private val variables: m_2.b_2 = object : m_2.b_2() {
    override fun c(): Map<String, Any> {
      var operationVariables = mutableMapOf<String, Any>()
      // The key must match $userNodeId in QUERY_DOCUMENT and the variableName in
      // Data.RESPONSE_FIELDS.
      operationVariables["userNodeId"] = userNodeId
      return operationVariables
    }

    override fun b(): d_2 {
      // Written as CustomType.ID so the scalar adapter for ID encodes it, matching the ID! type in
      // the document.
      return d_2 { writer ->
        writer.d("userNodeId", CustomType.ID, userNodeId)
      }
    }
  }

  /**
   * This hash is a constant and is not derived from QUERY_DOCUMENT, so editing the query text
   * leaves it unchanged.
   */
  override fun a(): String = "8ca5af618f7a2f1d7da44ea317cf9a4acd9623851172b3c446ddf08d52dbe98a"

  override fun c(): String = QUERY_DOCUMENT

  /**
   * node is declared nullable and is read without !!, so a missing node gives a null node. me is
   * required, so a null me throws.
   */
  override fun b(): i_2<Data> = i_2 { reader ->
    Data(reader.f(Data.RESPONSE_FIELDS[0], FetchUserDetailsNodeReader),
        reader.f(Data.RESPONSE_FIELDS[1], FetchUserDetailsMeReader)!!)
  }

  override fun e(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: s_2
  ): es.i_2 {
    return w8_2.g(this, scalarTypeAdapters, autoPersistQueries,
        withQueryDocument)
  }

  override fun f(): m_2.b_2 = variables

  override fun d(data: Data?): Data? = data

  override fun name(): n_2 = OPERATION_NAME

  data class Data(val node: Node?, val me: Me) : m_2.a_2 {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        q_2.b_2.h("node", "node", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "userNodeId")), true),
        q_2.b_2.h("me", "me", null, false)
      )
    }
  }

  /**
   * asUser is filled only for User nodes. The second entry carries a condition naming User, which
   * mirrors the ... on User spread.
   */
  data class Node(val __typename: String, val asUser: AsUser?) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        q_2(1, "__typename", "__typename", emptyMap(), false, emptyList()),
        q_2(10, "__typename", "__typename", emptyMap(), false, listOf(q_2.e_2(listOf(*arrayOf("User")))))
      )
    }
  }

  data class AsUser(val __typename: String, val fragments: Fragments) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        q_2.b_2.i("__typename", "__typename", false),
        q_2.b_2.i("__typename", "__typename", false)
      )
    }

    data class Fragments(val userFragment: UserFragment) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
          q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }
  }

  /**
   * role is declared nullable, so an absent role stays null. id is read through the ID scalar
   * type.
   */
  data class Me(val __typename: String, val id: String, val role: UserRole?) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        q_2.b_2.i("__typename", "__typename", false),
        q_2.b_2.b(CustomType.ID, "id", "id", false),
        q_2.b_2.d("role", "role", true)
      )
    }
  }

  companion object {
    /**
     * A GraphQL document must define every fragment it spreads, so UserFragment and
     * BusinessFragment travel with the query. Removing one makes the document invalid.
     */
    val QUERY_DOCUMENT: String = t_2.o("query fetchUserDetails(\$userNodeId: ID!) {\n" +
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

    val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String {
        return "fetchUserDetails"
      }
    }
  }
}
