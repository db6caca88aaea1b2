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
import app.input.DeletePhoneNumberInput
import app.platform.QueryText
import com.google.android.gms.internal.measurement.w8_2
import okio.ByteString

/**
 * Mutation that deletes phone numbers and reports how many were deleted.
 */
data class DeletePhoneNumbersMutation(
    val input: DeletePhoneNumberInput,
) : MutationOperation {

    @Transient
    private val variables: OperationVariables = Variables(input)

    /**
     * Identifier paired with QUERY_DOCUMENT. If the document text changes, this value must be
     * changed with it.
     */
    override fun operationId(): String =
        "e624483dc76bbad159e41258bf826966e5669e63ac42b6e2d8e93da9164d9c90"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The cast throws ClassCastException when given data that is not this operation's Data.
     */
    override fun wrapData(data: OperationData): Data = data as Data

    override fun variables(): OperationVariables = variables

    override fun responseMapper(): ResponseMapper<Data> = DeletePhoneNumbersResponseMapper()

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

    override fun name(): OperationName = OPERATION_NAME

    private class Variables(private val input: DeletePhoneNumberInput) : OperationVariables() {
        /**
         * The key "input" must match the $input variable in QUERY_DOCUMENT and the variableName in
         * Data.FIELDS.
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
     * @param deletePhoneNumbers Removes the given phone number(s). Payload reports how many
     * were actually deleted.
     */
    data class Data(
        val deletePhoneNumbers: DeletePhoneNumbers,
    ) : OperationData {
        companion object {
            /**
             * The argument names the $input variable rather than holding a value. optional = false
             * marks the payload as required.
             */
            val FIELDS = arrayOf(
                ResponseField(
                    kind = ResponseField.TYPE_OBJECT,
                    responseName = "deletePhoneNumbers",
                    fieldName = "deletePhoneNumbers",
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

    data class DeletePhoneNumbers(
        val __typename: String,
        val deletedCount: Int,
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseFieldFactory.string("__typename", "__typename", false),
                ResponseFieldFactory.integer("deletedCount", "deletedCount", false)
            )
        }
    }

    class DeletePhoneNumbersResponseMapper : ResponseMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // `!!` throws when the response carries no deletePhoneNumbers object, in line with the
            // non-optional field.
            return Data(
                deletePhoneNumbers = reader.readObject(Data.FIELDS[0], CountedDataMapper)!!
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "deletePhoneNumbers"
        }

        /**
         * The selection set here (__typename, deletedCount) must stay in step with
         * DeletePhoneNumbers.FIELDS, which the mapper reads.
         */
        val QUERY_DOCUMENT: String = QueryText.minify("mutation deletePhoneNumbers(\$input: DeletePhoneNumberInput!) {\n  deletePhoneNumbers(input: \$input) {\n    __typename\n    deletedCount\n  }\n}")
    }
}
