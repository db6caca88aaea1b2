/*
 * Defines the UpdateBusiness mutation, which sends an UpdateBusinessInput and reads the updated
 * business back through the BusinessFragment spread. The input held by the data class feeds the
 * variables object, which marshals it into the request. The query document, operation id and name
 * describe the operation to OperationRequestBodyComposer. On response, UpdateBusinessDataMapper
 * reads the updateBusiness object via CustomerNodeMapper and wraps it in Data, which wrapData
 * returns unchanged.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.UpdateBusinessInput
import conversation.BusinessFragment

data class UpdateBusinessMutation(val input: UpdateBusinessInput) : com.apollographql.apollo.api.Mutation<UpdateBusinessMutation.Data, UpdateBusinessMutation.Data, Operation.Variables>, OperationDefaults<UpdateBusinessMutation.Data, UpdateBusinessMutation.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
       return object : InputFieldMarshaller {
       override fun marshal(writer: InputFieldWriter) {
        // The whole input is written as one nested object, whose fields come from the input's own
        // marshaller.
        writer.writeObject("input", input.marshaller())
       }
      }
    }

    override fun valueMap(): Map<String, Any> {
      val valueMap = LinkedHashMap<String, Any>()
      // The map holds the input object itself, not its individual fields.
      valueMap["input"] = input
      return valueMap
    }
  }

  /**
   * Fixed identifier for this operation, passed to OperationRequestBodyComposer together with the query
   * document.
   */
  override fun operationId(): String =
      "34ffd3ed5b2c37f4d15d3ab89a9f3a8afc0caec9957ce12895db8aec17db7aaa"

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Business(
    val __typename: String,
    val fragments: Fragments
  ) {

    // Holds the business fields that are read through the BusinessFragment spread.
    data class Fragments(
      val businessFragment: BusinessFragment
    ) {
      companion object {
        val FIELDS: Array<ResponseField> =
            arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> =
          arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
          )
    }
  }

  data class Data(
    val updateBusiness: UpdateBusiness
  ) : Operation.Data, ResponseData {

    companion object {
      /**
       * The input argument refers to the operation's $input variable rather than a literal value,
       * and the field itself is required.
       */
      val FIELDS: Array<ResponseField> =
          arrayOf(
              ResponseField.forObject("updateBusiness", "updateBusiness", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
          )
    }
  }

  data class UpdateBusiness(
    val __typename: String,
    val business: Business
  ) {

    companion object {
      /**
       * business is a required object whose fields come from the fragment spread in the query
       * document.
       */
      val FIELDS: Array<ResponseField> =
          arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("business", "business", null, false, null)
          )
    }
  }

  class UpdateBusinessDataMapper : ResponseFieldMapper<Data> {

    override fun map(reader: ResponseReader): Data =
        Data(
            updateBusiness = reader.readObject(Data.FIELDS[0], CustomerNodeMapper)!!
        )
  }

  companion object {
    /**
     * The dollar signs are escaped so Kotlin does not read them as templates. The BusinessFragment
     * definition is appended so the document sent to the server defines the fragment it spreads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UpdateBusiness(\$input: UpdateBusinessInput!) {\n" +
            "  updateBusiness(input: \$input) {\n" +
            "    __typename\n" +
            "    business {\n" +
            "      __typename\n" +
            "      ...BusinessFragment\n" +
            "    }\n" +
            "  }\n" +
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
     * Matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName =
        object : com.apollographql.apollo.api.OperationName {
          override fun name(): String = "UpdateBusiness"
        }
  }

  /**
   * Returns the same variables object every time; it is built once per instance.
   */
  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UpdateBusinessDataMapper()

  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME
}
