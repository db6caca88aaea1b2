/*
 * Wraps one GraphQL mutation for the Apollo client, so that an input object goes out and a deleted
 * count comes back. composeRequestBody hands the operation to OperationRequestBodyComposer, which
 * reads the name, document, id and variables through the overrides here. The private variables
 * object captures the constructor input for both the value map and the marshaller. On the way
 * back, Data.Mapper reads the one top-level field in Data.FIELDS and gives the nested object to
 * IntFieldMapper.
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
import okio.ByteString
import app.input.RemoveUsersFromPhoneNumberInput

data class RemoveUsersFromPhoneNumberMutation(val input: RemoveUsersFromPhoneNumberInput) : Mutation<RemoveUsersFromPhoneNumberMutation.Data, RemoveUsersFromPhoneNumberMutation.Data, Operation.Variables>, OperationDefaults<RemoveUsersFromPhoneNumberMutation.Data, RemoveUsersFromPhoneNumberMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        // Fixed identifier returned as is; it is never derived from QUERY_DOCUMENT at run time.
        return "87db753aec3a746423e6c849d875e310a8b99b34f045b6d17ab0311744b31697"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        // No wrapping is needed, so the parsed Data, or null, is returned unchanged.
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

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Serializes this operation into the request payload
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key has to match $input in QUERY_DOCUMENT and the variableName in Data.FIELDS.
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The input object writes itself through its own marshaller under the "input" key.
            return InputFieldMarshaller.invoke { writer -> writer.writeObject("input", input.marshaller()) }
        }
    }

    data class Data(val removeUsersFromPhoneNumber: RemoveUsersFromPhoneNumber) : Operation.Data, ResponseData {
        companion object {
            /**
             * The arguments map binds the input argument to the $input variable rather than to a
             * literal.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("removeUsersFromPhoneNumber", "removeUsersFromPhoneNumber", mapOf<String, Any?>("input" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "input"
              )), false, null))
        }

        class Mapper : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                // With !!, a null or missing object throws NullPointerException, in line with the
                // non-null field declaration.
                val removeUsersFromPhoneNumber = reader.readObject(FIELDS[0], IntFieldMapper)!!
                return Data(removeUsersFromPhoneNumber)
            }
        }
    }

    /**
     * Both fields are declared non-null (the false argument), so deletedCount arrives as a plain
     * Int.
     */
    data class RemoveUsersFromPhoneNumber(val __typename: String, val deletedCount: Int) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("deletedCount", "deletedCount", null, false, null))
        }
    }

    companion object {
        /**
         * The document is minified once, when the companion is initialized. It declares $input as
         * a non-null RemoveUsersFromPhoneNumberInput and selects __typename and deletedCount.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation removeUsersFromPhoneNumber(\$input: RemoveUsersFromPhoneNumberInput!) {\n  removeUsersFromPhoneNumber(input: \$input) {\n    __typename\n    deletedCount\n  }\n}")

        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                // This has to equal the operation name written inside QUERY_DOCUMENT.
                return "removeUsersFromPhoneNumber"
            }
        }
    }
}
