package app.graphql

import conversation.CustomerFragment

/**
 * Lists customers whose listId is not the given one, filtered by searchTerm and paged by first and
 * after.
 */
data class ListExcludedCustomersQuery(
  val first: t8.j_2<Int?>,
  val after: t8.j_2<String?>,
  val listId: String,
  val searchTerm: t8.j_2<String?>
) : t8.o_2<ListExcludedCustomersQuery.Data, ListExcludedCustomersQuery.Data, t8.m_2.b_2> {
  /**
   * Kept out of Java serialization. It is built from this, and the constructor properties are
   * already set by then.
   */
  @Transient
  private val variables = ListExcludedCustomers(this)

  public override fun a(): String = "4e13b04ae2810e34225b9b48e7a56cae10650d6c5ced29b92db8ec35a7c4a80e"

  public override fun b(): v8.i_2<Data> = ListExcludedCustomersResponseMapper()

  public override fun name(): t8.n_2 = OPERATION_NAME

  public override fun c(): String = QUERY_DOCUMENT

  public override fun f(): t8.m_2.b_2 = variables

  /**
   * Throws ClassCastException if data is not this query's Data.
   */
  public override fun d(data: t8.m_2.a_2): Data = data as Data

  override fun e(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: t8.s_2
  ): es.i_2 = com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters,
      autoPersistQueries, withQueryDocument)

  data class Data(
    val customers: Customers
  ) : t8.m_2.a_2 {
    companion object {
      /**
       * Argument map mirrors the customers(...) arguments in QUERY_DOCUMENT and must change with
       * it. listId goes inside a one-element list because nin takes a list.
       */
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2(
          7,
          "customers",
          "customers",
          mapOf<String, Any>(
            "first" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "first"
            ),
            "after" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "after"
            ),
            "filter" to mapOf<String, Any>(
              "listId" to mapOf<String, Any>(
                "nin" to listOf<Any>(
                  mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "listId"
                  )
                )
              ),
              "nameOrIdentity" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "searchTerm"
              )
            )
          ),
          false,
          emptyList()
        )
      )
    }
  }

  /**
   * Must equal the operation name inside QUERY_DOCUMENT.
   */
  public class ListExcludedCustomersOperationName : t8.n_2 {
    public override fun name(): String = "listExcludedCustomers"
  }

  data class Customers(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>?
  ) {
    companion object {
      /**
       * pageInfo and __typename are non-null here. edges is nullable, so an absent list does not
       * fail the read.
       */
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.h("pageInfo", "pageInfo", null, false),
        t8.q_2.b_2.g("edges", "edges", true)
      )
    }
  }

  data class Edge(
    val __typename: String,
    val node: Node
  ) {
    companion object {
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.h("node", "node", null, false)
      )
    }
  }

  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Only __typename is listed. customerFragment comes from the CustomerFragment spread in the
     * document.
     */
    data class Fragments(
      public val customerFragment: CustomerFragment
    ) {
      companion object {
        public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
          t8.q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }

    companion object {
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.i("__typename", "__typename", false)
      )
    }
  }

  data class PageInfo(
    val __typename: String,
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    /**
     * hasNextPage is non-null, while endCursor is nullable and may be absent.
     */
    companion object {
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.a("hasNextPage", "hasNextPage", false),
        t8.q_2.b_2.i("endCursor", "endCursor", true)
      )
    }
  }

  public companion object {
    public val OPERATION_NAME: t8.n_2 = ListExcludedCustomersOperationName()

    /**
     * A raw string has no escapes, so ${"$"} yields a literal $. trimMargin removes everything up
     * to each |. The CustomerFragment definition must stay here because node spreads it.
     */
    public val QUERY_DOCUMENT: String = d2.t_2.o("""
        |query listExcludedCustomers(${"$"}first: Int, ${"$"}after: String, ${"$"}listId: ID!, ${"$"}searchTerm: String) {
        |  customers(first: ${"$"}first, after: ${"$"}after, filter: {listId: {nin: [${"$"}listId]}, nameOrIdentity: ${"$"}searchTerm}) {
        |    __typename
        |    pageInfo {
        |      __typename
        |      hasNextPage
        |      endCursor
        |    }
        |    edges {
        |      __typename
        |      node {
        |        __typename
        |        ...CustomerFragment
        |      }
        |    }
        |  }
        |}
        |fragment CustomerFragment on Customer {
        |  __typename
        |  id
        |  nodeId
        |  givenName
        |  familyName
        |  company
        |  dateOfBirth
        |  notes
        |  website
        |  isBlocked
        |  customerContacts {
        |    __typename
        |    id
        |    identityDisplay
        |    identity
        |    label
        |    medium
        |    isBlocked
        |  }
        |  address {
        |    __typename
        |    addressLine1
        |    addressLine2
        |    townOrCity
        |    countyOrState
        |    postalOrZipcode
        |    countryOrRegion
        |  }
        |}
        """.trimMargin())
  }
}
