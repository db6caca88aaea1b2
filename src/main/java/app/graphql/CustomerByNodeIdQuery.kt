/*
 * Defines a GraphQL query that fetches one node by its ID and, when that node is a Customer, reads
 * the CustomerFragment fields for it. The id is passed as the single variable, both through the
 * marshaller and through the value map. The operation ID, minified document and name come from the
 * companion object. Responses go through CustomerByNodeIdDataMapper, which reads the node field
 * described in Data.FIELDS and hands the nested object to CustomerByNodeIdNodeMapper.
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
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import conversation.CustomerFragment

data class CustomerByNodeIdQuery(
  val id: String
) : Query<CustomerByNodeIdQuery.Data, CustomerByNodeIdQuery.Data, Operation.Variables>, OperationDefaults<CustomerByNodeIdQuery.Data, CustomerByNodeIdQuery.Data, Operation.Variables> {
  /**
   * Left out of the serialized form of the query; both members read the id of this instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes id as the custom ID scalar, so the scalar type adapters encode it rather than a plain
    // string write.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.ID, this@CustomerByNodeIdQuery.id)
    }

    // Gives the same single variable as a map, keyed by the name the document declares as $id.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["id"] = this@CustomerByNodeIdQuery.id
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the data unchanged, because the response data type and the wrapped type are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CustomerByNodeIdDataMapper()

  override fun composeRequestBody(
    withErrors: Boolean,
    fromCache: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withErrors, fromCache, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Represents an object of type Query
   */
  data class Data(
    /**
     * Fetches an object given its ID.
     */
    val node: Node?
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * node takes its id argument from the variable named id and is marked nullable, so a null
       * node in the response is allowed.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("node", "node", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id")), true, emptyList())
      )
    }
  }

  data class AsCustomer(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val customerFragment: CustomerFragment
    ) {
      companion object {
        /**
         * One fragment entry on __typename; the fragment read uses it to parse the
         * CustomerFragment from the same object.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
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
   * asCustomer is nullable because it only applies when the node's type matches the Customer
   * condition in FIELDS.
   */
  data class Node(
    val __typename: String,
    val asCustomer: AsCustomer?
  ) {
    companion object {
      /**
       * Index 0 reads __typename as a non-null string; index 1 is the inline fragment, limited by
       * a type condition to Customer.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), 
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
              arrayOf("Customer")
          )))
      )
    }
  }

  class CustomerByNodeIdDataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      // There is no !! here, so a null node gives Data(node = null) instead of throwing.
      val node = reader.readObject<Node>(Data.FIELDS[0], CustomerByNodeIdNodeMapper)

      return Data(
        node = node
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "0c3d7401483840fb93925d24a40d633e95c35ff4d672d8440cf58396b78c6068"

    /**
     * ${'$'} puts a literal dollar sign into the text, so $id stays a GraphQL variable instead of
     * Kotlin interpolation. trimMargin strips the pipes before minify runs. The fragment
     * definition goes in the same document because the query spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query customerByNodeId(${'$'}id: ID!) {
        |  node(id: ${'$'}id) {
        |    __typename
        |    ... on Customer {
        |      ...CustomerFragment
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

    /**
     * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "customerByNodeId"
    }
  }
}
