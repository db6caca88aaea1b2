package app.graphql

import app.codec.InputFieldMarshaller
import app.codec.MutationOperation
import app.codec.OperationData
import app.codec.OperationName
import app.codec.OperationVariables
import app.codec.ResponseField
import app.codec.ResponseFieldFactory
import app.codec.ResponseMapper
import app.codec.ResponseReader
import app.codec.ScalarTypeAdapters
import app.input.RenameVoicemailGreetingInput
import conversation.VoicemailGreetingFragment
import app.platform.QueryText
import com.google.android.gms.internal.measurement.w8_2
import okio.ByteString

data class RenameVoicemailGreetingMutation(
    val input: RenameVoicemailGreetingInput,
) : MutationOperation {

    @Transient
    private val variables: OperationVariables = Variables(input)

    /**
     * Identifier paired with QUERY_DOCUMENT, including its fragment definition. Change both
     * together.
     */
    override fun operationId(): String =
        "cceb8a092602269a2f07ab1beddbc08c96db9fb2157d8016e2e8554732d1dde8"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The cast throws ClassCastException when given data that is not RenameVoicemailGreetingData.
     */
    override fun wrapData(data: OperationData): RenameVoicemailGreetingData = data as RenameVoicemailGreetingData

    override fun variables(): OperationVariables = variables

    override fun responseMapper(): ResponseMapper<RenameVoicemailGreetingData> = RenameVoicemailGreetingResponseMapper()

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

    override fun name(): OperationName = OPERATION_NAME

    private class Variables(private val input: RenameVoicemailGreetingInput) : OperationVariables() {
        /**
         * The key "input" must match the $input variable in QUERY_DOCUMENT and the variableName in
         * RenameVoicemailGreetingData.FIELDS.
         */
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
    ) : OperationData {
        /**
         * Prints as Data(...) rather than with the class name.
         */
        override fun toString(): String = "Data(renameVoicemailGreeting=$renameVoicemailGreeting)"

        companion object {
            val FIELDS = arrayOf(
                ResponseField(
                    kind = ResponseField.TYPE_OBJECT,
                    responseName = "renameVoicemailGreeting",
                    fieldName = "renameVoicemailGreeting",
                    arguments = mapOf<String, Any>(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    optional = false,
                    conditions = emptyList()
                )
            )
        }
    }

    /**
     * Both the type name and the greeting object are non-optional in FIELDS, so the payload always
     * carries a greeting.
     */
    data class RenameVoicemailGreeting(
        val __typename: String,
        val voicemailGreeting: VoicemailGreeting2,
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseFieldFactory.string("__typename", "__typename", false),
                ResponseFieldFactory.obj("voicemailGreeting", "voicemailGreeting", null, false)
            )
        }

        data class VoicemailGreeting2(
            val __typename: String,
            val fragments: VoicemailGreetingFragments,
        ) {
            /**
             * Prints as VoicemailGreeting(...) rather than with the class name.
             */
            override fun toString(): String = "VoicemailGreeting(__typename=$__typename, fragments=$fragments)"

            companion object {
                val FIELDS = arrayOf(
                    ResponseFieldFactory.string("__typename", "__typename", false),
                    ResponseFieldFactory.string("__typename", "__typename", false)
                )
            }

            /**
             * Holds the data of the ...VoicemailGreetingFragment spread. The spread is kept apart
             * from the plain fields read alongside it.
             */
            data class VoicemailGreetingFragments(
                val voicemailGreetingFragment: VoicemailGreetingFragment,
            ) {
                override fun toString(): String = "Fragments(voicemailGreetingFragment=$voicemailGreetingFragment)"

                companion object {
                    /**
                     * The fragment entry is keyed on __typename because a fragment spread adds no
                     * response key of its own. It is read from the same object.
                     */
                    val FIELDS = arrayOf(
                        ResponseField(
                            kind = ResponseField.TYPE_FRAGMENT,
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                        )
                    )
                }
            }
        }
    }

    class RenameVoicemailGreetingResponseMapper : ResponseMapper<RenameVoicemailGreetingData> {
        override fun map(reader: ResponseReader): RenameVoicemailGreetingData {
            // `!!` throws when renameVoicemailGreeting is absent. WrappedEntryMapper builds the
            // nested payload.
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
         * The alias isEnabledForMissedCalls: enabled makes the response key
         * isEnabledForMissedCalls while the server field is enabled. Readers must use the alias.
         */
        val QUERY_DOCUMENT: String = QueryText.minify("mutation renameVoicemailGreeting(\$input: RenameVoicemailGreetingInput!) {\n  renameVoicemailGreeting(input: \$input) {\n    __typename\n    voicemailGreeting {\n      __typename\n      ...VoicemailGreetingFragment\n    }\n  }\n}\nfragment VoicemailGreetingFragment on VoicemailGreeting {\n  __typename\n  id\n  name\n  url\n  isEnabledForMissedCalls: enabled\n  isEnabledForWorkingHours\n  editable\n}")
    }
}
