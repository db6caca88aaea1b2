/*
 * Describes the renameVoicemailGreeting GraphQL mutation for the Apollo client. It holds the input
 * and supplies the query document, with the VoicemailGreetingFragment definition appended, plus
 * the operation id and name. It serialises the input as the "input" variable.
 * RenameVoicemailGreetingResponseMapper reads responses into RenameVoicemailGreetingData, whose
 * nested RenameVoicemailGreeting holds the greeting together with its fragment data.
 * OperationRequestBodyComposer builds request bodies from these same members.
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
import app.input.RenameVoicemailGreetingInput
import conversation.VoicemailGreetingFragment
import okio.ByteString

data class RenameVoicemailGreetingMutation(
    val input: RenameVoicemailGreetingInput,
) : Mutation<RenameVoicemailGreetingMutation.RenameVoicemailGreetingData, RenameVoicemailGreetingMutation.RenameVoicemailGreetingData, Operation.Variables>, OperationDefaults<RenameVoicemailGreetingMutation.RenameVoicemailGreetingData, RenameVoicemailGreetingMutation.RenameVoicemailGreetingData, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = Variables(input)

    /**
     * Fixed identifier for this operation, used by the request composer when persisted queries are
     * enabled.
     */
    override fun operationId(): String =
        "cceb8a092602269a2f07ab1beddbc08c96db9fb2157d8016e2e8554732d1dde8"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Raw and wrapped data are the same type, so this only passes the value through.
     */
    override fun wrapData(data: RenameVoicemailGreetingData?): RenameVoicemailGreetingData? = data as RenameVoicemailGreetingData?

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<RenameVoicemailGreetingData> = RenameVoicemailGreetingResponseMapper()

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Exposes the single variable as "input" in both the value map and the marshaller, matching
     * $input in QUERY_DOCUMENT.
     */
    private class Variables(private val input: RenameVoicemailGreetingInput) : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mapOf(
            "input" to input
        )
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
                writer.writeObject("input", input.marshaller())
        }
    }

    /**
     * @param renameVoicemailGreeting Rename a voicemail greeting.
     */
    data class RenameVoicemailGreetingData(
        val renameVoicemailGreeting: RenameVoicemailGreeting,
    ) : Operation.Data, ResponseData {
        /**
         * Prints under the short name Data rather than the class name.
         */
        override fun toString(): String = "Data(renameVoicemailGreeting=$renameVoicemailGreeting)"

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forObject("renameVoicemailGreeting", "renameVoicemailGreeting", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), false, emptyList())
            )
        }
    }

    data class RenameVoicemailGreeting(
        val __typename: String,
        val voicemailGreeting: VoicemailGreeting2,
    ) {
        companion object {
            /**
             * Positions are fixed: __typename first, then the non-null voicemailGreeting object.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("voicemailGreeting", "voicemailGreeting", null, false, null)
            )
        }

        /**
         * Holds the greeting's typename and the VoicemailGreetingFragment data that the query
         * spreads into voicemailGreeting.
         */
        data class VoicemailGreeting2(
            val __typename: String,
            val fragments: VoicemailGreetingFragments,
        ) {
            /**
             * Prints under the name VoicemailGreeting, without the numeric suffix.
             */
            override fun toString(): String = "VoicemailGreeting(__typename=$__typename, fragments=$fragments)"

            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )
            }

            data class VoicemailGreetingFragments(
                val voicemailGreetingFragment: VoicemailGreetingFragment,
            ) {
                override fun toString(): String = "Fragments(voicemailGreetingFragment=$voicemailGreetingFragment)"

                companion object {
                    /**
                     * A single fragment entry keyed on __typename, with an empty condition list.
                     */
                    val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList())
                    )
                }
            }
        }
    }

    class RenameVoicemailGreetingResponseMapper : ResponseFieldMapper<RenameVoicemailGreetingData> {
        override fun map(reader: ResponseReader): RenameVoicemailGreetingData {
            return RenameVoicemailGreetingData(
                renameVoicemailGreeting = reader.readObject(RenameVoicemailGreetingData.FIELDS[0], WrappedEntryMapper)!!
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "renameVoicemailGreeting"
        }

        /**
         * The fragment definition follows the operation in the same document. The server field
         * enabled is aliased to isEnabledForMissedCalls in the response.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation renameVoicemailGreeting(\$input: RenameVoicemailGreetingInput!) {\n  renameVoicemailGreeting(input: \$input) {\n    __typename\n    voicemailGreeting {\n      __typename\n      ...VoicemailGreetingFragment\n    }\n  }\n}\nfragment VoicemailGreetingFragment on VoicemailGreeting {\n  __typename\n  id\n  name\n  url\n  isEnabledForMissedCalls: enabled\n  isEnabledForWorkingHours\n  editable\n}")
    }
}
