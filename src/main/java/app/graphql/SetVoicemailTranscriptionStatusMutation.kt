/*
 * Defines the GraphQL mutation that sets the voicemail transcription status from a
 * SetVoicemailTranscriptionStatusInput and reads back the resulting status. The input object is
 * sent as the single variable input through its own marshaller. The operation ID, minified
 * document and name come from the companion object. DataMapper turns the response into Data by
 * reading the required setVoicemailTranscriptionStatus object and passing it to
 * VoicemailTranscriptionMapper.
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
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.SetVoicemailTranscriptionStatusInput
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus

data class SetVoicemailTranscriptionStatusMutation(
  val input: SetVoicemailTranscriptionStatusInput
) : Mutation<SetVoicemailTranscriptionStatusMutation.Data, SetVoicemailTranscriptionStatusMutation.Data, Operation.Variables>, OperationDefaults<SetVoicemailTranscriptionStatusMutation.Data, SetVoicemailTranscriptionStatusMutation.Data, Operation.Variables> {
  /**
   * Left out of the serialized form of the mutation; marshaller and valueMap both read input from
   * this instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Nests the input type's own marshaller under the key input, so that type decides which of its
    // fields get written.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", this@SetVoicemailTranscriptionStatusMutation.input.marshaller())
    }

    // Maps input to the input object itself, not to its marshalled fields.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@SetVoicemailTranscriptionStatusMutation.input
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity: the data type and the wrapped type are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  override fun composeRequestBody(
    withErrors: Boolean,
    fromCache: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withErrors, fromCache, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Represents an object of type Mutation
   */
  data class Data(
    val setVoicemailTranscriptionStatus: SetVoicemailTranscriptionStatus
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * A non-null object field (false) whose input argument is bound to the $input variable.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("setVoicemailTranscriptionStatus", "setVoicemailTranscriptionStatus", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), false, emptyList())
      )
    }
  }

  data class SetVoicemailTranscriptionStatus(
    val __typename: String,
    val voicemailTranscriptionStatus: VoicemailTranscriptionStatus
  ) {
    companion object {
      /**
       * Both fields are non-null; voicemailTranscriptionStatus is read as an enum field.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forEnum("voicemailTranscriptionStatus", "voicemailTranscriptionStatus", null, false, null)
      )
    }
  }

  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      // The !! makes a null payload throw NullPointerException, in line with the field being
      // declared non-null in Data.FIELDS.
      val setVoicemailTranscriptionStatus = reader.readObject<SetVoicemailTranscriptionStatus>(
        Data.FIELDS[0], VoicemailTranscriptionMapper)!!

      return Data(
        setVoicemailTranscriptionStatus = setVoicemailTranscriptionStatus
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d1f385b140d49c8290b010c33f4bf924aebacb6dfe0f584914f2d20a9edf6115"

    /**
     * ${'$'} keeps $input as a literal GraphQL variable rather than Kotlin interpolation;
     * trimMargin removes the pipes before minify.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation setVoicemailTranscriptionStatus(${'$'}input: SetVoicemailTranscriptionStatusInput!) {
        |  setVoicemailTranscriptionStatus(input: ${'$'}input) {
        |    __typename
        |    voicemailTranscriptionStatus
        |  }
        |}
        """.trimMargin())

    /**
     * Returns the same name that follows the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "setVoicemailTranscriptionStatus"
    }
  }
}
