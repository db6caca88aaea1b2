/*
 * Describes one GraphQL mutation that adds users to a phone number, for the Apollo client runtime.
 * The client reads the document, name and variables from the accessors and serializes the single
 * input argument through InputVariableWriter. When the response arrives, the client hands it to
 * AddUsersToNumberResponseMapper, which builds Data from the addUsersToPhoneNumber field. The
 * mappers read each RESPONSE_FIELDS array by position, so the array order must match the order the
 * fields are read.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.AddUsersToPhoneNumberInput

/**
 * Equality and hashing come from input alone, because variables is declared in the class body
 * rather than in the constructor.
 */
data class AddUsersToNumberMutation(val input: AddUsersToPhoneNumberInput) :
    Mutation<AddUsersToNumberMutation.Data, AddUsersToNumberMutation.Data, Operation.Variables>, OperationDefaults<AddUsersToNumberMutation.Data, AddUsersToNumberMutation.Data, Operation.Variables> {

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes input under the name "input", the same name the document declares as $input,
            // so the server can bind it.
            return InputVariableWriter(input)
        }

        override fun valueMap(): MutableMap<String, Any> {
            // A new map is built on each call, so a caller that changes the returned map does not
            // affect later calls.
            val builder = mutableMapOf<String, Any>()
            builder["input"] = input
            return builder
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun operationId(): String {
        // The identifier does not depend on input, so every instance of this mutation reports the
        // same value.
        return "6600ddff3631272c479faeb7f39c998715ecc571c18c6c0e7e5980778106e972"
    }

    override fun queryDocument(): String {
        return AddUsersToNumberMutation.QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        // The data is passed through unchanged, which is why Data serves as both result type
        // arguments.
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return AddUsersToNumberResponseMapper()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    data class Data(val addUsersToPhoneNumber: AddUsersToPhoneNumber) :
        Operation.Data, ResponseData {

        companion object {
            /**
             * The argument map tells Apollo to take the input argument's value from the operation
             * variable named input rather than from a literal. The false marks the field as
             * non-optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField
                    .forObject(
                        "addUsersToPhoneNumber",
                        "addUsersToPhoneNumber",
                        mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                        false, null,
                    )

            )
        }
    }

    /**
     * Both fields are marked non-optional, which matches the non-null String and Int parameters.
     */
    data class AddUsersToPhoneNumber(val __typename: String, val addedCount: Int) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField
                    .forString("__typename", "__typename", null, false, null),
                ResponseField
                    .forInt("addedCount", "addedCount", null, false, null),
            )
        }
    }


    class AddUsersToNumberResponseMapper : ResponseFieldMapper<Data> {
        /**
         * The readObject result is forced with !!, so a response without addUsersToPhoneNumber
         * throws NullPointerException instead of producing Data.
         */
        override fun map(reader: ResponseReader): Data {
            return Data(
                reader.readObject(
                    Data.RESPONSE_FIELDS[0],
                    ItemFieldMapper
                )!!
            )
        }
    }


    companion object {

        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "addUsersToNumber"
            }
        }


        /**
         * ${'$'} emits a literal dollar sign inside the raw string, because a bare $ would start a
         * Kotlin template. The minified text is computed once, when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
                    mutation addUsersToNumber(${'$'}input: AddUsersToPhoneNumberInput!) {
                      addUsersToPhoneNumber(input: ${'$'}input) {
                        __typename
                        addedCount
                      }
                    }
                """.trimIndent()
        )
    }


    // Writes the input object's fields under the "input" variable.
    private class InputVariableWriter(
        private val input: AddUsersToPhoneNumberInput,
    ) :
        InputFieldMarshaller {
        /**
         * writeObject nests the fields produced by input.marshaller() under a single "input" key.
         */
        override fun marshal(writer: InputFieldWriter) {
            writer.writeObject(
                "input",
                input.marshaller()
            )
        }

    }
}
