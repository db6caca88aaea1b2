/*
 * Describes the GraphQL mutation that sets the default voicemail greeting and returns its enabled
 * flags. The optional input becomes the only variable: valueMap and VariablesWriter both include
 * it only when it is defined, so an absent input sends an empty variable set. The reply is parsed
 * by SetMissedCallVoicemailGreetingResponseReader into Data, SetDefaultVoicemailGreeting and
 * VoicemailGreeting, whose FIELDS arrays give the positions the readers use.
 */
package app.graphql

import com.apollographql.apollo.api.Input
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
import app.input.SetDefaultVoicemailGreetingInput
import com.raltafen.chalkboard.type.CustomType

data class SetMissedCallVoicemailGreetingMutation(
  val input: Input<SetDefaultVoicemailGreetingInput> = Input.absent()
) : Mutation<SetMissedCallVoicemailGreetingMutation.Data, SetMissedCallVoicemailGreetingMutation.Data, Operation.Variables>, OperationDefaults<SetMissedCallVoicemailGreetingMutation.Data, SetMissedCallVoicemailGreetingMutation.Data, Operation.Variables> {
  /**
   * Fixed identifier for this exact operation, used when persisted queries are enabled, so it must
   * stay paired with OPERATION_TEXT.
   */
  override fun operationId(): String = "452c4d3aa2b13cf846c78d9f9ff283a2db918165c7f3674a605ad90b9fa6b545"

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = SetMissedCallVoicemailGreetingResponseReader()

  override fun queryDocument(): String = OPERATION_TEXT

  /**
   * Returns the single instance built below rather than a new object on each call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(operationData: Data?): Data? = operationData as Data?

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Declared in the class body, so it takes no part in the data class's equals, hashCode or copy;
   * transient also keeps Java serialization from writing it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only a defined input is sent as a variable
      if (input.defined) {
          result["input"] = input.value
      }
      return result
    }

    // Writing the variables is delegated to VariablesWriter, which applies the same defined check
    // as valueMap.
    override fun marshaller(): InputFieldMarshaller = VariablesWriter(this@SetMissedCallVoicemailGreetingMutation)
  }

  data class Data(
    val setDefaultVoicemailGreeting: SetDefaultVoicemailGreeting
  ) : Operation.Data, ResponseData {

    companion object {
      // Object field that takes the "input" variable as its argument
      internal val FIELDS = arrayOf(ResponseField.forObject("setDefaultVoicemailGreeting", "setDefaultVoicemailGreeting", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList()))
    }
  }

  data class SetDefaultVoicemailGreeting(
    val __typename: String,
    val voicemailGreeting: VoicemailGreeting
  ) {

    companion object {
      /**
       * Both the type name and voicemailGreeting are required fields.
       */
      internal val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("voicemailGreeting", "voicemailGreeting", null, false, null))
    }
  }

  data class VoicemailGreeting(
    val __typename: String,
    val id: String?,
    val isEnabledForMissedCalls: Boolean,
    val isEnabledForWorkingHours: Boolean
  ) {

    companion object {
      /**
       * id is an optional custom ID scalar; isEnabledForMissedCalls is the response name for the
       * server field enabled, matching the alias in the document below.
       */
      internal val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forBoolean("isEnabledForMissedCalls", "enabled", null, false, null),
          ResponseField.forBoolean("isEnabledForWorkingHours", "isEnabledForWorkingHours", null, false, null))
    }
  }

  companion object {
    /**
     * The alias isEnabledForMissedCalls: enabled must match the response name in
     * VoicemailGreeting.FIELDS, or the reader looks up a key the response does not contain.
     */
    internal val OPERATION_TEXT: String =
        QueryDocumentMinifier.minify("mutation setMissedCallVoicemailGreeting(\$input: SetDefaultVoicemailGreetingInput) {\n  setDefaultVoicemailGreeting(input: \$input) {\n    __typename\n    voicemailGreeting {\n      __typename\n      id\n      isEnabledForMissedCalls: enabled\n      isEnabledForWorkingHours\n    }\n  }\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "setMissedCallVoicemailGreeting"
    }
  }
}
