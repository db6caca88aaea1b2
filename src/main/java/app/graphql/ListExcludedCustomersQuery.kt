/*
 * Defines a paged customers query whose server-side filter is listId nin [listId], optionally
 * narrowed by a nameOrIdentity search term. The query object carries its variables, a fixed
 * operation id, the minified document text and a factory for ListExcludedCustomersResponseMapper.
 * The Apollo runtime uses these to send the request and to turn the response into the nested Data,
 * Customers, Edge, Node and PageInfo classes. Data's mapper reads its field by index 0, so
 * RESPONSE_FIELDS order, the document's selections and the readers have to change together.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import conversation.CustomerFragment

/**
 * Input wraps first, after and searchTerm so each can be left out of the request. listId is a
 * plain String because the document declares it ID! and it must always be sent.
 */
data class ListExcludedCustomersQuery(
  val first: Input<Int?>,
  val after: Input<String?>,
  val listId: String,
  val searchTerm: Input<String?>
) : Query<ListExcludedCustomersQuery.Data, ListExcludedCustomersQuery.Data, Operation.Variables>, OperationDefaults<ListExcludedCustomersQuery.Data, ListExcludedCustomersQuery.Data, Operation.Variables> {
  @Transient
  private val variables = ListQueryVariables(this)

  /**
   * Identifier for this exact document, used alongside or instead of the text when persisted
   * queries are enabled.
   */
  public override fun operationId(): String = "4e13b04ae2810e34225b9b48e7a56cae10650d6c5ced29b92db8ec35a7c4a80e"

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ListExcludedCustomersResponseMapper()

  public override fun name(): OperationName = OPERATION_NAME

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun wrapData(data: Data?): Data? = data as Data?

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val customers: Customers
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * Each argument refers to an operation variable through a kind/variableName map, so values
       * are resolved per request rather than fixed. The nested filter mirrors the document's
       * listId nin list and nameOrIdentity, and false marks customers as non-null.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("customers", "customers", mapOf<String, Any>(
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
          ), false, null)
      )
    }
  }

  public class ListExcludedCustomersOperationName : OperationName {
    public override fun name(): String = "listExcludedCustomers"
  }

  data class Customers(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>?
  ) {
    companion object {
      /**
       * Only edges is nullable (true in forList); pageInfo and __typename must be present.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )
    }
  }

  data class Edge(
    val __typename: String,
    val node: Node
  ) {
    companion object {
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )
    }
  }

  /**
   * A node's customer data comes only from the CustomerFragment spread, so it is held in Fragments
   * rather than as direct properties.
   */
  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      public val customerFragment: CustomerFragment
    ) {
      companion object {
        /**
         * An empty condition list means the fragment is read for every node regardless of its
         * type.
         */
        public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * Relay-style paging: while hasNextPage is true, endCursor can be passed back as after to fetch
   * the next page; endCursor itself may be null.
   */
  data class PageInfo(
    val __typename: String,
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    companion object {
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null)
      )
    }
  }

  public companion object {
    public val OPERATION_NAME: OperationName = ListExcludedCustomersOperationName()

    /**
     * The ${"$"} pieces insert literal dollar signs into the raw string, and trimMargin strips
     * each line up to its bar. The fragment definition is sent with the query so the server can
     * resolve ...CustomerFragment.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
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
