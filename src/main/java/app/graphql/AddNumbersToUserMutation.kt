/*
 * Wraps one GraphQL mutation for the Apollo client, so that an input object goes out and a typed
 * count comes back. composeRequestBody hands the whole operation to OperationRequestBodyComposer,
 * which pulls the name, document, id and variables through the overrides here. The private
 * variables object holds the input for serialization. On the way back, Data.Mapper reads the
 * single top-level field described in Data.FIELDS and gives the nested object to NameCountMapper.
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
import app.input.AddPhoneNumbersToUserInput

data class AddNumbersToUserMutation(val input: AddPhoneNumbersToUserInput) : Mutation<AddNumbersToUserMutation.Data, AddNumbersToUserMutation.Data, Operation.Variables>, OperationDefaults<AddNumbersToUserMutation.Data, AddNumbersToUserMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        // Fixed identifier returned as is; it is never derived from QUERY_DOCUMENT at run time.
        return "ec29cfd7f576b1ac3223e77ecf67b55389001588e222531540aa946bbef55123"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        // No wrapping is needed, so the parsed Data, or null, is passed back unchanged.
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return AddNumbersToUserMutation.Data.Mapper()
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
            // The input object writes itself through its own marshaller, nested under the "input"
            // key.
            return InputFieldMarshaller.invoke { writer -> writer.writeObject("input", input.marshaller()) }
        }
    }

    /**
     * Both fields are declared non-null (the false argument), so addedCount arrives as a plain
     * Int.
     */
    data class AddPhoneNumbersToUser(val __typename: String, val addedCount: Int) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("addedCount", "addedCount", null, false, null))
        }
    }

    data class Data(val addPhoneNumbersToUser: AddPhoneNumbersToUser) : Operation.Data, ResponseData {
        companion object {
            /**
             * The arguments map binds the input argument to the $input variable rather than to a
             * literal value.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("addPhoneNumbersToUser", "addPhoneNumbersToUser", mapOf<String, Any?>("input" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "input"
              )), false, null))
        }

        class Mapper : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                // With !!, a null or missing object throws NullPointerException, in line with the
                // non-null field declaration.
                val addPhoneNumbersToUser = reader.readObject(FIELDS[0], NameCountMapper)!!
                return Data(addPhoneNumbersToUser)
            }
        }
    }

    companion object {
        /**
         * The document is minified once, when the companion is initialized. It declares $input as
         * a non-null AddPhoneNumbersToUserInput and selects __typename and addedCount.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation addNumbersToUser(\$input: AddPhoneNumbersToUserInput!) {\n  addPhoneNumbersToUser(input: \$input) {\n    __typename\n    addedCount\n  }\n}")

        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "addNumbersToUser"
            }
        }
    }
}
