/*
 * Describes the deleteVoicemailGreeting mutation, which sends one DeleteVoicemailGreetingInput and
 * reads back a deleted count. When a request is built, the client uses the fixed operation id, the
 * minified document and the input written by DeleteVoicemailGreetingVariablesMarshaller. The
 * response goes through DeleteVoicemailGreetingDataMapper into Data, and Data holds a
 * DeleteVoicemailGreeting. wrapData returns the data unchanged.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import app.input.DeleteVoicemailGreetingInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * Equality and hashCode depend only on input, the sole constructor property.
 */
data class DeleteVoicemailGreetingMutation(
  val input: DeleteVoicemailGreetingInput
) : Mutation<DeleteVoicemailGreetingMutation.Data, DeleteVoicemailGreetingMutation.Data,
    Operation.Variables>, OperationDefaults<DeleteVoicemailGreetingMutation.Data, DeleteVoicemailGreetingMutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["input"] = this@DeleteVoicemailGreetingMutation.input
      return map
    }

    override fun marshaller(): InputFieldMarshaller =
        DeleteVoicemailGreetingVariablesMarshaller(this@DeleteVoicemailGreetingMutation)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  /**
   * Each call builds a new mapper that holds no fields.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      DeleteVoicemailGreetingDataMapper()

  override fun variables(): Operation.Variables = variables

  data class Data(
    val deleteVoicemailGreeting: DeleteVoicemailGreeting
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * The payload field is non-optional and binds its input argument to the $input variable.
       * DeleteVoicemailGreetingDataMapper reads it as FIELDS[0].
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("deleteVoicemailGreeting", "deleteVoicemailGreeting", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, null))
    }
  }

  /**
   * Both fields are declared non-optional in FIELDS, and deletedCount is a non-null Int.
   */
  data class DeleteVoicemailGreeting(
    val __typename: String,
    val deletedCount: Int
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("deletedCount", "deletedCount", null, false, null))
    }
  }

  companion object {
    const val OPERATION_ID: String = "e9e99e4eb6aab0c1be7660fbe5c25796542dba29a7eb968ac53726ad30e5254a"

    /**
     * The document is minified once, when the companion object initialises. Its selection set
     * holds the same two fields as DeleteVoicemailGreeting.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation deleteVoicemailGreeting(\$input: DeleteVoicemailGreetingInput!) {\n" +
            "  deleteVoicemailGreeting(input: \$input) {\n" +
            "    __typename\n" +
            "    deletedCount\n" +
            "  }\n" +
            "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "deleteVoicemailGreeting"
    }
  }
}
