/*
 * Describes the GraphQL mutation that removes a user from a business and reads back how many users
 * were deleted. The caller's DeleteUserFromBusinessInput is exposed as the single variable
 * deleteUserFromBusinessInput, whose name must match the $deleteUserFromBusinessInput placeholder
 * in QUERY_DOCUMENT. composeRequestBody hands the whole object to OperationRequestBodyComposer,
 * which takes the name, document and variables from the overrides below. responseFieldMapper then
 * turns the reply into Data holding one DeleteUserFromBusiness.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import app.input.DeleteUserFromBusinessInput

data class DeleteUserFromBusinessMutation(val deleteUserFromBusinessInput: DeleteUserFromBusinessInput) :
    Mutation<DeleteUserFromBusinessMutation.Data, DeleteUserFromBusinessMutation.Data, Operation.Variables>, OperationDefaults<DeleteUserFromBusinessMutation.Data, DeleteUserFromBusinessMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization, and as a body property kept out of the data class's equals and
   * hashCode, so two mutations with equal input compare equal.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      var operationVariables = mutableMapOf<String, Any>()
      operationVariables["deleteUserFromBusinessInput"] = deleteUserFromBusinessInput
      return operationVariables
    }

    override fun marshaller(): InputFieldMarshaller {
      // Serializing the input's own fields is left to the input's marshaller; this writer only
      // nests that object under the variable name.
      return InputFieldMarshaller { writer ->
        writer.writeObject("deleteUserFromBusinessInput", deleteUserFromBusinessInput.marshaller())
      }
    }
  }

  override fun operationId(): String = "af538c2d2bdd654575593a488c7dfeb8f1bf6477a595e22726cb7e97e8f04e0c"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The !! throws when the reply lacks deleteUserFromBusiness, which RESPONSE_FIELDS declares
   * non-optional.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readObject(Data.RESPONSE_FIELDS[0], DeleteUserFromBusinessReader)!!)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  data class Data(val deleteUserFromBusiness: DeleteUserFromBusiness) : Operation.Data, ResponseData {
    companion object {
      /**
       * The argument map binds the field's input argument to the deleteUserFromBusinessInput
       * variable rather than to a literal value.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("deleteUserFromBusiness", "deleteUserFromBusiness", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "deleteUserFromBusinessInput")), false, emptyList())
      )
    }
  }

  data class DeleteUserFromBusiness(val __typename: String, val deletedUsersCount: Int) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("deletedUsersCount", "deletedUsersCount", null, false, null)
      )
    }
  }

  companion object {
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation deleteUserFromBusiness(\$deleteUserFromBusinessInput: DeleteUserFromBusinessInput!) {\n"
        + "  deleteUserFromBusiness(input: \$deleteUserFromBusinessInput) {\n"
        + "    __typename\n"
        + "    deletedUsersCount\n"
        + "  }\n"
        + "}")

    /**
     * Returns the same name as the mutation header in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "deleteUserFromBusiness"
      }
    }
  }
}
