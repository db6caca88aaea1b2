/*
 * Describes the deletePhoneNumbers GraphQL mutation for the Apollo client. It carries the input,
 * supplies the minified query document, the operation id and the name, and serialises the input as
 * the single "input" variable. DeletePhoneNumbersResponseMapper turns the response into Data.
 * OperationRequestBodyComposer builds request bodies from these same members, so the query text,
 * the variable name and the FIELDS arguments must stay in step.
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
import app.input.DeletePhoneNumberInput
import okio.ByteString

/**
 * Mutation that deletes phone numbers and reports how many were deleted.
 */
data class DeletePhoneNumbersMutation(
    val input: DeletePhoneNumberInput,
) : Mutation<DeletePhoneNumbersMutation.Data, DeletePhoneNumbersMutation.Data, Operation.Variables>, OperationDefaults<DeletePhoneNumbersMutation.Data, DeletePhoneNumbersMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = Variables(input)

    /**
     * Fixed identifier for this operation, used by the request composer when persisted queries are
     * enabled.
     */
    override fun operationId(): String =
        "e624483dc76bbad159e41258bf826966e5669e63ac42b6e2d8e93da9164d9c90"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data as Data?

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DeletePhoneNumbersResponseMapper()

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Both valueMap and marshaller expose the one variable under the key "input", which matches
     * $input in QUERY_DOCUMENT.
     */
    private class Variables(private val input: DeletePhoneNumberInput) : Operation.Variables() {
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
    ) : Operation.Data, ResponseData {
        companion object {
            /**
             * The argument map tells the reader that the field's input argument comes from the
             * operation variable named input; false marks the field as non-null.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("deletePhoneNumbers", "deletePhoneNumbers", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), false, emptyList())
            )
        }
    }

    data class DeletePhoneNumbers(
        val __typename: String,
        val deletedCount: Int,
    ) {
        companion object {
            /**
             * Both entries are declared non-null, and positional readers rely on __typename coming
             * first and deletedCount second.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("deletedCount", "deletedCount", null, false, null)
            )
        }
    }

    class DeletePhoneNumbersResponseMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // Reads the object through CountedDataMapper; !! turns a missing deletePhoneNumbers
            // payload into an exception instead of a Data holding null.
            return Data(
                deletePhoneNumbers = reader.readObject(Data.FIELDS[0], CountedDataMapper)!!
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "deletePhoneNumbers"
        }

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation deletePhoneNumbers(\$input: DeletePhoneNumberInput!) {\n  deletePhoneNumbers(input: \$input) {\n    __typename\n    deletedCount\n  }\n}")
    }
}
