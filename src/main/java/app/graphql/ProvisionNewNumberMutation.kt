/*
 * Describes a GraphQL mutation that asks the server to purchase the given phone number and returns
 * the new number's id. The Apollo runtime takes the id, minified document and variables to build
 * the request. The variables expose phoneNumber both as a map and through
 * ProvisionNewNumberInputWriter, and both give the same value. The reply is read from Data through
 * PurchaseNumber and Result down to PhoneNumber, and each level's RESPONSE_FIELDS gives the
 * positions its reader uses.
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
import com.raltafen.chalkboard.type.CustomType

data class ProvisionNewNumberMutation(
    val phoneNumber: String
) : Mutation<ProvisionNewNumberMutation.Data, ProvisionNewNumberMutation.Data, Operation.Variables>, OperationDefaults<ProvisionNewNumberMutation.Data, ProvisionNewNumberMutation.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a new map on each call, so changing the returned map leaves the mutation
        // untouched.
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                this["phoneNumber"] = phoneNumber
            }
        }

        // Passes the enclosing mutation rather than this variables object, since the writer reads
        // phoneNumber from the mutation itself.
        override fun marshaller(): InputFieldMarshaller {
            return ProvisionNewNumberInputWriter(
                mutation = this@ProvisionNewNumberMutation
            )
        }
    }

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    override fun name() = OPERATION_NAME

    /**
     * Reads the purchaseNumber root object through CallerIdentityReader; the assertion throws if
     * it is absent or null.
     */
    override fun responseFieldMapper() = ResponseFieldMapper.invoke {
        Data(it.readObject(Data.RESPONSE_FIELDS[0], CallerIdentityReader)!!)
    }

    override fun wrapData(data: Data?) = data

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    data class Data(
        val purchaseNumber: PurchaseNumber
    ) : Operation.Data, ResponseData {
        companion object {
            /**
             * The argument map mirrors the document's input object: phoneNumberE164 is bound to
             * the variable named phoneNumber, so renaming that variable means changing it here, in
             * valueMap, in the input writer and in the document together.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("purchaseNumber", "purchaseNumber", mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "phoneNumberE164" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "phoneNumber"
                            )
                        )
                    ), false, null)
            )
        }
    }

    data class PurchaseNumber(
        val __typename: String,
        val result: Result
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("result", "result", null, false, null)
            )
        }
    }

    data class Result(
        val __typename: String,
        val phoneNumber: PhoneNumber
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("phoneNumber", "phoneNumber", null, false, null)
            )
        }
    }

    data class PhoneNumber(
        val __typename: String,
        val id: String
    ) {
        companion object {
            /**
             * The id is a custom scalar, so it is read through the adapter for CustomType.ID.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )
        }
    }

    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name() = "provisionNewNumber"
        }

        private const val OPERATION_ID =
            "9035e986fef78dbea3ce1c0d1c44f779c7ef822fdfc6f23b840fd5e20e6ac9a0"

        /**
         * The document declares the phoneNumber variable as String!, which matches the non-null
         * constructor property.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation provisionNewNumber(\$phoneNumber: String!) {\n" +
                "  purchaseNumber(input: {phoneNumberE164: \$phoneNumber}) {\n" +
                "    __typename\n" +
            "    result {\n" +
                "      __typename\n" +
                "      phoneNumber {\n" +
                "        __typename\n" +
                "        id\n" +
                "      }\n" +
            "    }\n" +
        "  }\n" +
        "}")
    }
}
