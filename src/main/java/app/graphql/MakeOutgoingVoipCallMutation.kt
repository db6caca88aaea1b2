/*
 * Defines a GraphQL mutation that requests an outgoing VoIP call for the given input and reads
 * back the call status and phone number. The Apollo runtime takes the document, id, name and
 * variables from it. The variables supply the single input object both as a map and through a
 * marshaller that writes it into the request. MakeOutgoingVoipCallRequestDataMapper parses the
 * response by index into the FIELDS arrays, so their order must match the mapper.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.MakeOutgoingCallRequestStatusType
import app.input.MakeOutgoingVoipCallRequestInput
import okio.ByteString

/**
 * As a data class, two mutations with equal input are equal; variablesObject is declared in the
 * body, so it plays no part in equals, hashCode or copy.
 */
data class MakeOutgoingVoipCallMutation(
    val `input`: MakeOutgoingVoipCallRequestInput,
) : Mutation<MakeOutgoingVoipCallMutation.MakeOutgoingVoipCallRequestData,
        MakeOutgoingVoipCallMutation.MakeOutgoingVoipCallRequestData, Operation.Variables>, OperationDefaults<MakeOutgoingVoipCallMutation.MakeOutgoingVoipCallRequestData,
        MakeOutgoingVoipCallMutation.MakeOutgoingVoipCallRequestData, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the per-instance variables object, which is built from input.
     */
    override fun variables(): Operation.Variables = variablesObject

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<MakeOutgoingVoipCallRequestData> =
        MakeOutgoingVoipCallRequestDataMapper()

    /**
     * Returns the parsed data unchanged, null included.
     */
    override fun wrapData(`data`: MakeOutgoingVoipCallRequestData?): MakeOutgoingVoipCallRequestData? = data

    /**
     * Delegates to Apollo's composer; the flags choose whether the id, the document, or both are
     * sent.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun toString(): String = "MakeOutgoingVoipCallRequestMutation(input=$input)"

    /**
     * Transient keeps this field out of Java serialization. It is created once per instance and
     * captures input, so valueMap and marshaller always reflect the constructor's value.
     */
    @Transient
    private val variablesObject: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // Stored under the same name as the $input variable declared in QUERY_DOCUMENT.
            result["input"] = `input`
            return result
        }

        // Writes input as a nested object through its own marshaller, under the variable name the
        // document declares.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", `input`.marshaller())
        }
    }

    data class MakeOutgoingVoipCallRequestData(
        val makeOutgoingVoipCallRequest: CallStatusPayload,
    ) : Operation.Data, ResponseData {
        override fun toString(): String = "Data(makeOutgoingVoipCallRequest=$makeOutgoingVoipCallRequest)"

        companion object {
            /**
             * The argument map describes input as a reference to the operation variable named
             * input, not a literal. The runtime therefore resolves the argument's value from
             * variables().
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("makeOutgoingVoipCallRequest", "makeOutgoingVoipCallRequest", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), false, emptyList())
            )
        }
    }

    data class CallStatusPayload(
        val __typename: String,
        val callStatus: MakeOutgoingCallRequestStatusType,
        val phoneNumber: String,
    ) {
        override fun toString(): String =
            "MakeOutgoingVoipCallRequest(__typename=$__typename, callStatus=$callStatus, phoneNumber=$phoneNumber)"

        companion object {
            /**
             * The mapper reads indices 0 to 2 in this order, and all three are non-null;
             * callStatus is read as an enum field whose raw string the mapper converts.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forEnum("callStatus", "callStatus", null, false, emptyList()),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, emptyList())
            )
        }
    }

    class MakeOutgoingVoipCallRequestDataMapper : ResponseFieldMapper<MakeOutgoingVoipCallRequestData> {
        override fun map(reader: ResponseReader): MakeOutgoingVoipCallRequestData {
            // A null object, __typename, callStatus or phoneNumber hits !! and throws
            // NullPointerException. callStatus is read as a raw string first and then passed to
            // the enum's safeValueOf.
            val makeOutgoingVoipCallRequest = reader.readObject<CallStatusPayload>(MakeOutgoingVoipCallRequestData.FIELDS[0]) { reader ->
                CallStatusPayload(
                    __typename = reader.readString(CallStatusPayload.FIELDS[0])!!,
                    callStatus = MakeOutgoingCallRequestStatusType.safeValueOf(reader.readString(CallStatusPayload.FIELDS[1])!!),
                    phoneNumber = reader.readString(CallStatusPayload.FIELDS[2])!!
                )
            }!!

            return MakeOutgoingVoipCallRequestData(
                makeOutgoingVoipCallRequest = makeOutgoingVoipCallRequest
            )
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(); whether it replaces or accompanies the
         * document depends on the composeRequestBody flags.
         */
        const val OPERATION_ID: String =
            "1f3823eac9d7838c3934e98f04d409137171a99f613723123fde74e6fb74b250"

        /**
         * The ${'$'} form emits a literal dollar sign, because $input in a Kotlin raw string would
         * be a template, so the sent text reads $input: MakeOutgoingVoipCallRequestInput!.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """mutation MakeOutgoingVoipCallRequest(${'$'}input: MakeOutgoingVoipCallRequestInput!) {
          |  makeOutgoingVoipCallRequest(input: ${'$'}input) {
          |    __typename
          |    callStatus
          |    phoneNumber
          |  }
          |}
      """.trimMargin()
        )

        /**
         * Matches the mutation name in QUERY_DOCUMENT, which differs from this class's name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MakeOutgoingVoipCallRequest"
        }
    }
}
