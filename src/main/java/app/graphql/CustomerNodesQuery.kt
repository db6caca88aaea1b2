/*
 * Defines the customerNodes GraphQL query, which fetches one cursor-based page of customers,
 * optionally filtered. The three Input arguments feed both the variables map and the JSON
 * marshaller, and each is emitted only when defined. The response is parsed through
 * responseFieldMapper into Data, which wraps Customers with its PageInfo and a list of Edge, and
 * each Edge holds a Node carrying the CustomerFragment. The request body is composed from this
 * instance, the shared minified document and the variables.
 */
package app.graphql

import com.apollographql.apollo.api.Input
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
import app.input.CustomerFilterInput
import conversation.CustomerFragment
import kotlin.jvm.Transient

/**
 * All three arguments default to undefined, so a bare CustomerNodesQuery() sends no variables.
 * Input.optional(null) sends an explicit null instead.
 */
data class CustomerNodesQuery(val first: Input<Int?> = Input.absent(), val after: Input<String?> = Input.absent(), val filter:Input<CustomerFilterInput?> = Input.absent()): Query<CustomerNodesQuery.Data, CustomerNodesQuery.Data, Operation.Variables>, OperationDefaults<CustomerNodesQuery.Data, CustomerNodesQuery.Data, Operation.Variables> {
  /**
   * A fixed identifier string for this operation, returned as it is.
   */
  override fun operationId(): String = "0a19c707d3b164cb35a2179cb7e93f833db88ec81e9f8220d18097c4df253a07"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response data needs no conversion, so it is passed through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Created once per query instance and left out of serialization. It reads first, after and
   * filter on each call, so its output always matches the data class values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs are added, and LinkedHashMap keeps the order first, after, filter. For
    // example, with first = Input.optional(10) and the other two absent, the map is {first=10}. An
    // explicitly null after gives {after=null}.
    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      if (first.defined) {
        map.put("first", first.value)
      }
      if (after.defined) {
        map.put("after", after.value)
      }
      if (filter.defined) {
        map.put("filter", filter.value)
      }
      return map
    }
    // Uses the same defined checks as valueMap, so the JSON variables and the map hold the same
    // keys. The filter is written through its own marshaller, or as null when its value is null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller{writer ->
      if (first.defined) {
        writer.writeInt("first", first.value)
      }
      if (after.defined) {
        writer.writeString("after", after.value)
      }
      if (filter.defined) {
        writer.writeObject("filter", filter.value?.marshaller())
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * customers is declared non-optional in RESPONSE_FIELDS, so !! turns a missing value into a
   * NullPointerException. The nested parsing is handed to ListedResultReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data>{ reader ->
    val customers = reader.readObject<Customers>(Data.RESPONSE_FIELDS[0],ListedResultReader)!!
    return@ResponseFieldMapper Data( customers)
  }

  /**
   * Delegates to OperationRequestBodyComposer with this query, which supplies the document, the
   * name, the id and the variables.
   */
  override fun composeRequestBody(withNulls:Boolean, withMetaData:Boolean, scalarTypeAdapters:ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, withNulls, withMetaData, scalarTypeAdapters)

  data class Data (val customers:Customers): Operation.Data, ResponseData {
    companion object {
      /**
       * Each argument of the customers field refers to the query variable of the same name, so the
       * server takes its values from the variables sent with the request.
       */
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forObject("customers", "customers", mapOf(
      "first" to mapOf("kind" to "Variable",
      "variableName" to "first"),
      "after" to mapOf("kind" to "Variable",
      "variableName" to "after"),
      "filter" to mapOf("kind" to "Variable",
      "variableName" to "filter")), false, emptyList()))
    }
  }

  /**
   * edges is declared optional in its ResponseField and nullable here, so a response may carry
   * pageInfo with no edge list at all.
   */
  data class Customers (val __typename:String, val pageInfo:PageInfo, val edges:List<Edge>?) {
    companion object {
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null, false, null),  ResponseField.forObject("pageInfo", "pageInfo", null, false, null),  ResponseField.forList("edges", "edges", null, true, null))
    }
  }

  data class Edge (val __typename:String, val node:Node) {
    companion object {
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null, false, null),  ResponseField.forObject("node", "node", null, false, null))
    }
  }

  data class Node (val __typename:String, val fragments:Fragments) {
    companion object {
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null, false, null),  ResponseField.forString("__typename", "__typename", null, false, null))
    }

    /**
     * Holds the parsed CustomerFragment for one node, which is read through the single forFragment
     * entry.
     */
    data class Fragments (val customerFragment:CustomerFragment) {
      companion object {
        val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forFragment("__typename", "__typename", emptyList()))
      }
    }
  }

  /**
   * hasNextPage is required and endCursor is nullable. To fetch the following page, a caller can
   * pass endCursor as the after argument of a new CustomerNodesQuery.
   */
  data class PageInfo (val __typename:String, val hasNextPage:Boolean, val endCursor:String?) {
    companion object {
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null, false, null),  ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),  ResponseField.forString("endCursor", "endCursor", null, true, null))
    }
  }
/**
 * The document is minified once and shared by all instances. It includes the CustomerFragment
 * definition, so the ...CustomerFragment spread inside node can be resolved from this single
 * string.
 */
companion object{
  val OPERATION_NAME:OperationName = CustomerNodesOperationName()
  val QUERY_DOCUMENT:String = QueryDocumentMinifier.minify(
      "query customerNodes(\$first: Int, \$after: String, \$filter: CustomerFilterInput) {\n" +
      "  customers(first: \$first, after: \$after, filter: \$filter) {\n" +
      "    __typename\n" +
      "    pageInfo {\n" +
      "      __typename\n" +
      "      hasNextPage\n" +
      "      endCursor\n" +
      "    }\n" +
      "    edges {\n" +
      "      __typename\n" +
      "      node {\n" +
      "        __typename\n" +
      "        ...CustomerFragment\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment CustomerFragment on Customer {\n" +
      "  __typename\n" +
      "  id\n" +
      "  nodeId\n" +
      "  givenName\n" +
      "  familyName\n" +
      "  company\n" +
      "  dateOfBirth\n" +
      "  notes\n" +
      "  website\n" +
      "  isBlocked\n" +
      "  customerContacts {\n" +
      "    __typename\n" +
      "    id\n" +
      "    identityDisplay\n" +
      "    identity\n" +
      "    label\n" +
      "    medium\n" +
      "    isBlocked\n" +
      "  }\n" +
      "  address {\n" +
      "    __typename\n" +
      "    addressLine1\n" +
      "    addressLine2\n" +
      "    townOrCity\n" +
      "    countyOrState\n" +
      "    postalOrZipcode\n" +
      "    countryOrRegion\n" +
      "  }\n" +
      "}")
}
  /**
   * Returns customerNodes, the same name the query declares in QUERY_DOCUMENT.
   */
  class CustomerNodesOperationName: OperationName { override fun name(): String = "customerNodes" }
}
