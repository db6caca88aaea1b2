/*
 * Describes a GraphQL mutation that sends one input object and reads back the affected customer's
 * type name and id. The companion holds the minified document and the operation name shared by
 * every instance, and the variables object turns the constructor's input into the "input"
 * variable. composeRequestBody hands the whole operation to Apollo's composer, and replies come
 * back through responseFieldMapper, which reads the single top-level field described by
 * Data.FIELDS and wraps it in Data.
 */
package app.graphql

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import app.input.BlockCustomerInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.CustomType
import okio.ByteString

data class BlockCustomerMutation(val input: BlockCustomerInput) :
    Mutation<BlockCustomerMutation.Data, BlockCustomerMutation.Data, Operation.Variables>, OperationDefaults<BlockCustomerMutation.Data, BlockCustomerMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply { put("input", input) }

      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
          it.writeObject("input", input.marshaller())
        }
      }
    }

    override fun operationId(): String =
        "68e1de8ed0ef0e79c0b22254b8d60fb17cb2eed39d26803b02c4b78027839d87"

    companion object {
        /**
         * ${'$'} yields a literal dollar sign inside the raw string, so the text reads $input;
         * trimMargin strips everything up to each "|" before the minifier collapses the
         * whitespace.
         */
        @JvmField
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation blockCustomer(${'$'}input: BlockCustomerInput!) {
          |  blockCustomer(input: ${'$'}input) {
          |    __typename
          |    id
          |  }
          |}""".trimMargin())

        @JvmField
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "blockCustomer"
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    /**
     * The !! throws if the reply has no blockCustomer object, matching the field's non-optional
     * flag in Data.FIELDS.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader ->
            val blockCustomer = reader.readObject(Data.FIELDS[0], BlockCustomerResultMapper)!!
            Data(blockCustomer)
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    data class Data(
        val blockCustomer: BlockCustomer
    ) : Operation.Data, ResponseData {
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("blockCustomer", "blockCustomer", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, null)
            )
        }
    }

    data class BlockCustomer(
        val __typename: String,
        val id: String
    ) {
        companion object {
            /**
             * Readers fetch these by index, so order matters; index 1 is a custom type of kind ID,
             * not a plain string.
             */
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )
        }
    }

}
