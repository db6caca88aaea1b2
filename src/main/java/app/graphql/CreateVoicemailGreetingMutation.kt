/*
 * Defines a GraphQL mutation that sends one required CreateVoicemailGreetingInput and reads back
 * the created greeting's __typename and id. The input is exposed in two ways: as the raw object in
 * valueMap, and for the request body through CreateVoicemailGreetingVariablesWriter, which
 * delegates to the input's own marshaller. OperationRequestBodyComposer receives this operation
 * when the body is built, and CreateVoicemailGreetingResponseMapper turns the reply into Data.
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
import com.raltafen.chalkboard.type.CustomType
import app.input.CreateVoicemailGreetingInput

data class CreateVoicemailGreetingMutation(val input: CreateVoicemailGreetingInput) : Mutation<CreateVoicemailGreetingMutation.Data, CreateVoicemailGreetingMutation.Data, Operation.Variables>, OperationDefaults<CreateVoicemailGreetingMutation.Data, CreateVoicemailGreetingMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = CreateVoicemailGreetingVariablesWriter(this@CreateVoicemailGreetingMutation)

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // input is a plain value, not an Input wrapper, so the key is always present and there is no
      // defined flag to check.
      result["input"] = this@CreateVoicemailGreetingMutation.input
      return result
    }
  }

  /**
   * A fixed literal that is not derived from OPERATION_DOCUMENT, so changing the document text
   * does not change it.
   */
  override fun operationId(): String = "6df138565d8a217be8d92803b5c7f12fc168e4dbe7c4b8d1d1d685000a8686c2"

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CreateVoicemailGreetingResponseMapper()

  /**
   * The flags reach OperationRequestBodyComposer.compose in the order they arrive here.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Both fields are non-optional, so the reply must carry a voicemailGreeting object.
   */
  data class CreateVoicemailGreeting(
    val __typename: String,
    val voicemailGreeting: VoicemailGreeting
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("voicemailGreeting", "voicemailGreeting", null, false, null)
      )
    }
  }

  /**
   * id is read as the custom ID scalar and marked optional, so it can be null even when the
   * voicemailGreeting object is present.
   */
  data class VoicemailGreeting(
    val __typename: String,
    val id: String?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )
    }
  }

  /**
   * The top level data object for the `createVoicemailGreeting` mutation.
   */
  data class Data(
    val createVoicemailGreeting: CreateVoicemailGreeting
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * The input argument refers to the $input variable by name, matching the key used by
       * valueMap and the variables writer. The field is non-optional, and the response mapper
       * forces it with !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createVoicemailGreeting", "createVoicemailGreeting", kotlin.collections.mapOf(
          "input" to kotlin.collections.mapOf(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), false, emptyList())
      )
    }
  }

  companion object {
    /**
     * Written with escaped \$ and \n instead of a raw string, so no trimIndent is needed before
     * minify. $input is declared as a non-null CreateVoicemailGreetingInput.
     */
    val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation createVoicemailGreeting(\$input: CreateVoicemailGreetingInput!) {\n  createVoicemailGreeting(input: \$input) {\n    __typename\n    voicemailGreeting {\n      __typename\n      id\n    }\n  }\n}")

    /**
     * The returned name must match the operation name createVoicemailGreeting declared in
     * OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createVoicemailGreeting"
    }
  }
}
