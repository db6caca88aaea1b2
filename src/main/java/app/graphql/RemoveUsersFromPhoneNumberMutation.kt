package app.graphql

import app.codec.Mutation
import app.codec.Operation
import app.codec.OperationName
import app.codec.ResponseField
import app.codec.ScalarTypeAdapters
import app.input.RemoveUsersFromPhoneNumberInput
import app.io.RequestBody
import app.platform.Platform
import app.response.InputFieldMarshaller
import app.response.ResponseFieldMapper
import app.response.ResponseReader

/**
 * Removes users from a phone number in one call. The response reports only deletedCount, not which
 * users were removed.
 */
data class RemoveUsersFromPhoneNumberMutation(val input: RemoveUsersFromPhoneNumberInput) : Mutation<RemoveUsersFromPhoneNumberMutation.Data, RemoveUsersFromPhoneNumberMutation.Data, Operation.Variables> {
    /**
     * Fixed id for this operation. It pairs with QUERY_DOCUMENT, so edit the two together.
     */
    override fun operationId(): String {
        return "87db753aec3a746423e6c849d875e310a8b99b34f045b6d17ab0311744b31697"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return RemoveUsersFromPhoneNumberMutation.Data.Mapper()
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): RequestBody {
        // Serializes this operation into the request payload
        return com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)
    }

    /**
     * Transient, so Java serialization skips this object. valueMap and marshaller both read input
     * from this instance when called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes input as a nested object through its own marshaller, which decides which
            // fields are sent.
            return InputFieldMarshaller.invoke { writer -> writer.writeObject("input", input.marshaller()) }
        }
    }

    data class Data(val removeUsersFromPhoneNumber: RemoveUsersFromPhoneNumber) : Operation.Data {
        companion object {
            /**
             * The argument points at the $input variable instead of embedding a value. The name
             * must match QUERY_DOCUMENT.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("removeUsersFromPhoneNumber", "removeUsersFromPhoneNumber", mapOf<String, Any?>("input" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "input"
              )), false, null))
        }

        class Mapper : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                // FIELDS[0] is the only entry. The field is non-null, so a null result throws at
                // !! instead of returning Data.
                val removeUsersFromPhoneNumber = reader.readObject(FIELDS[0], RemoveUsersFromPhoneNumberReader)!!
                return Data(removeUsersFromPhoneNumber)
            }
        }
    }

    data class RemoveUsersFromPhoneNumber(val __typename: String, val deletedCount: Int) {
        companion object {
            /**
             * Both entries are required (false), matching the non-null __typename and deletedCount
             * properties.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("deletedCount", "deletedCount", null, false, null))
        }
    }

    companion object {
        val QUERY_DOCUMENT: String = Platform.format("mutation removeUsersFromPhoneNumber(\$input: RemoveUsersFromPhoneNumberInput!) {\n  removeUsersFromPhoneNumber(input: \$input) {\n    __typename\n    deletedCount\n  }\n}")

        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "removeUsersFromPhoneNumber"
            }
        }
    }
}
