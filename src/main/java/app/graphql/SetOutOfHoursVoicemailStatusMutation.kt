/*
 * Sends a setOutOfHoursVoicemailStatus GraphQL mutation whose only variable is one
 * SetOutOfHoursVoicemailStatusInput object, and parses the out-of-hours voicemail status the
 * server returns. The mutation hands its input to SetOutOfHoursVoicemailStatusVariables, whose
 * marshaller writes it by delegating to the input's own marshaller. composeRequestBody passes the
 * operation, with QUERY_DOCUMENT, to Apollo's OperationRequestBodyComposer.
 * SetOutOfHoursVoicemailStatusMapper reads the response into Data, which wraps a single
 * SetOutOfHoursVoicemailStatus holding __typename and a required status enum.
 */
package app.graphql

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
import app.input.SetOutOfHoursVoicemailStatusInput
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus

/**
 * Equality and hashing depend only on input, so two instances built from equal inputs count as
 * equal in sets and as map keys.
 */
class SetOutOfHoursVoicemailStatusMutation(
    val input: SetOutOfHoursVoicemailStatusInput
) : com.apollographql.apollo.api.Mutation<SetOutOfHoursVoicemailStatusMutation.Data, SetOutOfHoursVoicemailStatusMutation.Data, Operation.Variables>, OperationDefaults<SetOutOfHoursVoicemailStatusMutation.Data, SetOutOfHoursVoicemailStatusMutation.Data, Operation.Variables> {
    /**
     * Returns a fixed string that does not depend on input, so every instance reports the same id.
     */
    override fun operationId(): String =
        "2c471a898424fb005ec1b62d364a0d01738217e65152ad68f03303f032d58a98"
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables(): Operation.Variables = variables
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        SetOutOfHoursVoicemailStatusMapper()
    /**
     * Returns the data as given, which is null when the response carries none.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Built during construction from this. The Variables object only keeps the reference and reads
     * input when asked, by which point the constructor property is already set.
     */
    @Transient
    private val variables: Operation.Variables = SetOutOfHoursVoicemailStatusVariables(this)

    override fun name(): OperationName = OPERATION_NAME

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetOutOfHoursVoicemailStatusMutation) {
            return false
        }
        if (input != other.input) {
            return false
        }
        return true
    }

    /**
     * Returns input's hash unchanged, consistent with equals comparing input alone.
     */
    override fun hashCode(): Int {
        var res = input.hashCode()
        return res
    }

    override fun toString(): String {
        return "SetOutOfHoursVoicemailStatusMutation(" +
            "input=" + input +
            ')'
    }

    /**
     * Response payload in which both fields are required, so a null status enum cannot be
     * represented, matching optional false in FIELDS.
     */
    class SetOutOfHoursVoicemailStatus(
        val typename: String,
        val outOfHoursVoicemailStatus: OutOfHoursVoicemailGreetingStatus
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SetOutOfHoursVoicemailStatus) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (outOfHoursVoicemailStatus != other.outOfHoursVoicemailStatus) {
                return false
            }
            return true
        }
        /**
         * Combines the two hashes as typename hash * 31 + status hash; for example, hashes 3 and 4
         * give 3 * 31 + 4 = 97.
         */
        override fun hashCode(): Int {
            var res = typename.hashCode()
            res = res * 31 + outOfHoursVoicemailStatus.hashCode()
            return res
        }
        override fun toString(): String {
            return "SetOutOfHoursVoicemailStatus(" +
                "__typename=" + typename + ", " +
                "outOfHoursVoicemailStatus=" + outOfHoursVoicemailStatus +
                ')'
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("outOfHoursVoicemailStatus", "outOfHoursVoicemailStatus", null, false, null)
            )
        }

    }

    class SetOutOfHoursVoicemailStatusVariables : Operation.Variables {
        private val mutation: SetOutOfHoursVoicemailStatusMutation

        constructor(mutation: SetOutOfHoursVoicemailStatusMutation) : super() {
            this.mutation = mutation
        }

        /**
         * The map holds the input object itself under the single key input, the name that the
         * Variable reference in Data.FIELDS points to. Unlike the marshaller, it converts nothing
         * here.
         */
        override fun valueMap(): Map<String, Any> {
            return buildMap {
                put(
                    "input",
                    mutation.input
                )
            }
        }

        override fun marshaller(): InputFieldMarshaller =
            SetOutOfHoursVoicemailStatusVariablesMarshaller(mutation)
        class SetOutOfHoursVoicemailStatusVariablesMarshaller : InputFieldMarshaller {
            private val mutation: SetOutOfHoursVoicemailStatusMutation

            constructor(mutation: SetOutOfHoursVoicemailStatusMutation) {
                this.mutation = mutation
            }

            // Writes input as a nested object and leaves its fields to the marshaller the input
            // returns, so a change to that input type's fields needs no change here.
            override fun marshal(writer: InputFieldWriter) {
                writer.writeObject(
                    "input",
                    mutation.input.marshaller()
                )
            }

        }

    }

    class SetOutOfHoursVoicemailStatusMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // The !! turns a null setOutOfHoursVoicemailStatus into a NullPointerException, so any
            // Data this returns holds a status object.
            val setOutOfHoursVoicemailStatus = reader.readObject<SetOutOfHoursVoicemailStatus>(
                Data.FIELDS[0],
                VoicemailGreetingStatusReader
            )!!
            return Data(
                setOutOfHoursVoicemailStatus = setOutOfHoursVoicemailStatus
            )
        }

    }

    class Data(val setOutOfHoursVoicemailStatus: SetOutOfHoursVoicemailStatus) : Operation.Data, ResponseData {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (setOutOfHoursVoicemailStatus != other.setOutOfHoursVoicemailStatus) {
                return false
            }
            return true
        }
        override fun hashCode(): Int {
            var res = setOutOfHoursVoicemailStatus.hashCode()
            return res
        }
        override fun toString(): String {
            return "Data(" +
                "setOutOfHoursVoicemailStatus=" + setOutOfHoursVoicemailStatus +
                ')'
        }

        companion object {
            /**
             * One required top-level field whose input argument refers to the variable named
             * input.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("setOutOfHoursVoicemailStatus", "setOutOfHoursVoicemailStatus", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), false, emptyList())
            )
        }

    }

    companion object {
        /**
         * The single variable is declared non-null with !, matching the non-nullable input
         * property.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation setOutOfHoursVoicemailStatus(" +
                "\$input: SetOutOfHoursVoicemailStatusInput!" +
                ") {\n" +
                "  setOutOfHoursVoicemailStatus(input: \$input) {\n" +
                "    __typename\n" +
                "    outOfHoursVoicemailStatus\n" +
                "  }\n" +
                "}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "setOutOfHoursVoicemailStatus"
        }
    }
}
