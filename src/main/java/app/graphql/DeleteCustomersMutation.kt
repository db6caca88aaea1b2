/*
 * Defines the deleteCustomers GraphQL mutation in the same shape as the other operations. It has a
 * fixed id, a minified document, a name and a single `input` variable built once per instance. The
 * response is read into Data, which holds a DeleteCustomers with the `__typename` and the non-null
 * `deletedCount` the server reports.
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
import app.input.DeleteCustomersInput

/**
 * Equality and hashing come from `input` alone, because cachedVariables is declared in the body.
 */
data class DeleteCustomersMutation(val input: DeleteCustomersInput) :
    Mutation<DeleteCustomersMutation.Data, DeleteCustomersMutation.Data, Operation.Variables>, OperationDefaults<DeleteCustomersMutation.Data, DeleteCustomersMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = OPERATION_DOCUMENT

    /**
     * The same type serves as both the data and the wrapped data, so the parsed data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Reads the root `deleteCustomers` object through CountMapper. A null root field throws at the
     * `!!`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper {
            Data(
                it.readObject(Data.RESPONSE_FIELDS[0], CountMapper)!!
            )
        }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * OperationRequestBodyComposer.compose takes the flags as (autoPersistQueries, withQueryDocument),
     * before the adapters, so keep that order.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = cachedVariables

    data class Data(val deleteCustomers: DeleteCustomers) : Operation.Data, ResponseData {
        companion object {
            /**
             * The `input` argument is bound to the operation variable `input`, which must match
             * `$input` in the document and the key written by cachedVariables.
             */
            val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forObject("deleteCustomers", "deleteCustomers", mapOf(
                                "input" to
                                        mapOf("kind" to "Variable", "variableName" to "input")
                            ), false, listOf())
                )
        }
    }

    /**
     * The field order here, `__typename` then `deletedCount`, matches the document's selection
     * set.
     */
    data class DeleteCustomers(val __typename: String, val deletedCount: Int) {
        companion object {
            val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("deletedCount", "deletedCount", null, false, null)
                )
        }
    }

    companion object {
        /**
         * A fixed string, not derived from OPERATION_DOCUMENT in this code.
         */
        const val OPERATION_ID: String =
            "896d317e8ced8d7d6b3e1640c1bc929b7bfd63e5f8736f9ec304f52053652c3e"
        val OPERATION_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                "mutation deleteCustomers(\$input: DeleteCustomersInput!) {\n" +
                        "  deleteCustomers(input: \$input) {\n" +
                        "    __typename\n" +
                        "    deletedCount\n" +
                        "  }\n" +
                        "}"
            )
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "deleteCustomers"
            }
    }

    /**
     * Created once, at construction, from `input`. The field is skipped by Java serialization.
     */
    @Transient
    private val cachedVariables: Operation.Variables =
        object : Operation.Variables() {
            override fun valueMap(): Map<String, Any> =
                mutableMapOf<String, Any>(
                    "input" to input
                )

            override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller {
                    it.writeObject("input", input.marshaller())
                }
        }
}
