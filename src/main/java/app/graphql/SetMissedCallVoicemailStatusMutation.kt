/*
 * Represents a GraphQL mutation that sends a SetVoicemailStatusInput and gets back the resulting
 * voicemail status. The instance's input feeds a private Variables object, which both marshals it
 * for the request and exposes it through valueMap. composeRequestBody passes the whole operation,
 * variables included, to OperationRequestBodyComposer. When the reply arrives, responseFieldMapper
 * reads the single setVoicemailStatus object into Data with SetVoicemailStatusResultMapper.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.SetVoicemailStatusInput
import com.raltafen.chalkboard.type.VoicemailStatus

public data class SetMissedCallVoicemailStatusMutation(
  public val input: SetVoicemailStatusInput,
) : Mutation<SetMissedCallVoicemailStatusMutation.Data, SetMissedCallVoicemailStatusMutation.Data, Operation.Variables>, OperationDefaults<SetMissedCallVoicemailStatusMutation.Data, SetMissedCallVoicemailStatusMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        // The input is written as a nested object through its own marshaller, under the name the
        // document declares as $input.
        writer.writeObject("input", this@SetMissedCallVoicemailStatusMutation.input.marshaller())
      }
    }

    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // The map holds the input object itself, not its marshalled form, and a new map is built on
      // each call.
      this["input"] = this@SetMissedCallVoicemailStatusMutation.input
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    public override fun map(reader: ResponseReader): Data {
      // A null object throws through !!, because the field is declared non-optional.
      val setVoicemailStatus: SetVoicemailStatus =
          reader.readObject(Data.RESPONSE_FIELDS[0], SetVoicemailStatusResultMapper)!!
      return Data(setVoicemailStatus)
    }
  }

  public override fun wrapData(data: Data?): Data? = data

  public override fun composeRequestBody(persistQueries: Boolean, includeQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, persistQueries, includeQueryDocument, scalarTypeAdapters)

  public override fun variables(): Operation.Variables = variables

  public data class Data(
    public val setVoicemailStatus: SetVoicemailStatus,
  ) : Operation.Data, ResponseData {
    public companion object {
      /**
       * The argument map ties the field's input argument to the operation variable named input, as
       * in setVoicemailStatus(input: $input) in the document.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("setVoicemailStatus", "setVoicemailStatus", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), false, null))
    }
  }

  public data class SetVoicemailStatus(
    public val __typename: String,
    public val missedCallVoicemailStatus: VoicemailStatus,
  ) {
    public companion object {
      /**
       * The enum field has missedCallVoicemailStatus as its response name and voicemailStatus as
       * its field name, matching the alias in QUERY_DOCUMENT, so these must change together with
       * the document.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("missedCallVoicemailStatus", "voicemailStatus", null, false, null))
    }
  }

  public companion object {
    public val OPERATION_ID: String =
        "5b4faa45258b1398c00bcbfb72bc95c1025ec1bd28f04ba8aa26fb76193d24ff"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, so the document declares
     * $input as a non-null variable.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    mutation setMissedCallVoicemailStatus(${'$'}input: SetVoicemailStatusInput!) {
      setVoicemailStatus(input: ${'$'}input) {
        __typename
        missedCallVoicemailStatus: voicemailStatus
      }
    }
    """.trimIndent())

    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "setMissedCallVoicemailStatus"
    }
  }
}
