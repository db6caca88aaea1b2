/*
 * Sends a mutation that removes phone numbers from a user and reads back the typename and the
 * number of removed entries. The operation is named removeNumberFromUser, but the response field
 * is removePhoneNumbersFromUser, and the FIELDS arrays and the parser use that field name.
 * Outgoing data flows from the constructor's input through the variables object and
 * composeRequestBody. The reply is parsed by responseFieldMapper, which reads values by index from
 * the FIELDS arrays.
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
import app.input.RemovePhoneNumbersFromUserInput

data class RemoveNumberFromUserMutation(
    val input: RemovePhoneNumbersFromUserInput,
) : Mutation<Operation.Data, RemoveNumberFromUserMutation.RemoveNumberFromUserData, Operation.Variables>, OperationDefaults<Operation.Data, RemoveNumberFromUserMutation.RemoveNumberFromUserData, Operation.Variables> {
    companion object {
        /**
         * The document declares $input as RemovePhoneNumbersFromUserInput!. The "input" key in
         * valueMap and marshaller must keep that same name.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation removeNumberFromUser(\$input: RemovePhoneNumbersFromUserInput!) {\n  removePhoneNumbersFromUser(input: \$input) {\n    __typename\n    deletedCount\n  }\n}")

        /**
         * This name matches the operation name inside QUERY_DOCUMENT, not the response field name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "removeNumberFromUser"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Delegates the nested object's layout to the input's own marshaller, under the key
            // "input".
            return InputFieldMarshaller.invoke { writer -> writer.writeObject(fieldName = "input", marshaller = input.marshaller()) }
        }
    }

    override fun operationId(): String = "32f5882a38cf8def63b4004fa69b6afd2330826112ce3333a08c6eb3531fbef3"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Reads removePhoneNumbersFromUser and its two required members. A null at any level throws
     * NullPointerException, so the result never holds nulls.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Operation.Data> = ResponseFieldMapper.invoke { reader ->
        RemoveNumberFromUserData(
            removePhoneNumbersFromUser = reader.readObject(RemoveNumberFromUserData.FIELDS[0]) { objectReader ->
                RemovePhoneNumbersFromUser(
                    __typename = objectReader.readString(RemovePhoneNumbersFromUser.FIELDS[0])!!,
                    deletedCount = objectReader.readInt(RemovePhoneNumbersFromUser.FIELDS[1])!!
                )
            }!!
        )
    }

    /**
     * Returns null for null; a Data object of another class throws ClassCastException.
     */
    override fun wrapData(data: Operation.Data?): RemoveNumberFromUserData? = data as RemoveNumberFromUserData?

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    data class RemoveNumberFromUserData(
        val removePhoneNumbersFromUser: RemovePhoneNumbersFromUser,
    ) : Operation.Data, ResponseData {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("removePhoneNumbersFromUser", "removePhoneNumbersFromUser", mapOf(
                        "input" to mapOf("kind" to "Variable", "variableName" to "input")
                    ), false, kotlin.collections.emptyList())
            )
        }

        /**
         * The printed form starts with "Data" rather than the class name.
         */
        override fun toString(): String = "Data(removePhoneNumbersFromUser=$removePhoneNumbersFromUser)"
    }

    data class RemovePhoneNumbersFromUser(
        val __typename: String,
        val deletedCount: Int,
    ) {
        companion object {
            /**
             * The order here is the read order: index 0 is __typename and index 1 is deletedCount.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("deletedCount", "deletedCount", null, false, null)
            )
        }
    }
}
