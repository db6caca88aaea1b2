package app.graphql

import app.codec.InputFieldMarshaller
import app.codec.Operation
import app.codec.OperationName
import app.codec.Optional
import app.codec.Query
import app.codec.ResponseField
import app.codec.ResponseFieldMapper
import app.codec.ScalarTypeAdapters
import app.input.CustomerFilterInput
import app.platform.QueryText
import conversation.CustomerFragment
import kotlin.jvm.Transient

/**
 * All three arguments default to undefined, so a bare CustomerNodesQuery() sends no variables.
 * Optional(null, true) sends an explicit null instead.
 */
data class CustomerNodesQuery(val first: Optional<Int?> = Optional(null, false), val after: Optional<String?> = Optional(null, false), val filter:Optional<CustomerFilterInput?> = Optional(null, false)): Query<CustomerNodesQuery.Data, CustomerNodesQuery.Data, Operation.Variables> {
  override fun operationId(): String = "0a19c707d3b164cb35a2179cb7e93f833db88ec81e9f8220d18097c4df253a07"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object:Operation.Variables {
    // Only defined arguments go in the map. LinkedHashMap keeps them in first, after, filter
    // order.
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
    // Mirrors valueMap: an undefined argument is omitted entirely, while a defined null is written
    // as null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller{writer ->
      if (first.defined) {
        writer.writeInt("first", first.value)
      }
      if (after.defined) {
        writer.writeString("after", after.value)
      }
      if (filter.defined) {
        // A defined but null filter writes a null object without calling marshaller().
        writer.writeObject("filter", filter.value?.marshaller())
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data>{ reader ->
    val customers = reader.readObject<Customers>(Data.RESPONSE_FIELDS[0],ListedResultReader)!!
    return@ResponseFieldMapper Data( customers)
  }

  override fun normalizer(withNulls:Boolean, withMetaData:Boolean, scalarTypeAdapters:ScalarTypeAdapters): es.i_2 = com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters,withNulls,withMetaData)

  data class Data (val customers:Customers): Operation.Data {
    companion object {
      /**
       * Each argument is bound to the variable of the same name, so the field takes whatever
       * valueMap supplied.
       */
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField(7, "customers", "customers", mapOf(
      "first" to mapOf("kind" to "Variable",
      "variableName" to "first"),
      "after" to mapOf("kind" to "Variable",
      "variableName" to "after"),
      "filter" to mapOf("kind" to "Variable",
      "variableName" to "filter")), false, emptyList()))
    }
  }

  /**
   * edges may be null (forList with nullable true), while pageInfo may not.
   */
  data class Customers (val __typename:String, val pageInfo:PageInfo, val edges:List<Edge>?) {
    companion object {
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", false),  ResponseField.forObject("pageInfo", "pageInfo", null, false),  ResponseField.forList("edges", "edges", true))
    }
  }

  data class Edge (val __typename:String, val node:Node) {
    companion object {
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", false),  ResponseField.forObject("node", "node", null, false))
    }
  }

  data class Node (val __typename:String, val fragments:Fragments) {
    companion object {
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", false),  ResponseField.forString("__typename", "__typename", false))
    }

    data class Fragments (val customerFragment:CustomerFragment) {
      companion object {
        val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField(10, "__typename", "__typename", emptyMap(), false, emptyList()))
      }
    }
  }

  /**
   * endCursor is nullable, so callers reusing it as the after argument must handle null.
   */
  data class PageInfo (val __typename:String, val hasNextPage:Boolean, val endCursor:String?) {
    companion object {
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", false),  ResponseField.forBoolean("hasNextPage", "hasNextPage", false),  ResponseField.forString("endCursor", "endCursor", true))
    }
  }
companion object{
  val OPERATION_NAME:OperationName = CustomerNodesOperationName()
  /**
   * Minified once, when the companion is initialised. The operation name inside must match
   * CustomerNodesOperationName.
   */
  val QUERY_DOCUMENT:String = QueryText.minify(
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
   * Must equal the operation name declared in QUERY_DOCUMENT.
   */
  class CustomerNodesOperationName: OperationName { override fun name(): String = "customerNodes" }
}
