/*
 * Sends one GraphQL mutation that adds a customer to a list, and reads back the result's typename
 * and its optional createdAt. The client takes the document, id and variables from this object
 * through composeRequestBody. It then parses the reply with responseFieldMapper into
 * AddCustomerToListData. Building the request and parsing the reply share only the constructor's
 * input and the companion FIELDS arrays. Each FIELDS array is indexed by position, so its entry
 * order must match the order of the reader calls.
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
import app.input.AddCustomerToListInput

data class AddCustomerToListMutation(
    val input: AddCustomerToListInput,
) : Mutation<Operation.Data, AddCustomerToListMutation.AddCustomerToListData, Operation.Variables>, OperationDefaults<Operation.Data, AddCustomerToListMutation.AddCustomerToListData, Operation.Variables> {
    companion object {
        /**
         * This minified text is sent when composeRequestBody is called with withQueryDocument
         * true. Its $input variable must match the "input" key written by the variables object
         * below.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation addCustomerToList(\$input: AddCustomerToListInput!) {\n  addCustomerToList(input: \$input) {\n    __typename\n    createdAt\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "addCustomerToList"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A new map is built on each call; it always holds exactly one entry, "input".
            val result = mutableMapOf<String, Any?>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes input as a nested object under "input", leaving its inner layout to the input
            // type's own marshaller.
            return InputFieldMarshaller.invoke { writer -> writer.writeObject(fieldName = "input", marshaller = input.marshaller()) }
        }
    }

    override fun operationId(): String = "971a2e0533e8c16668903dee1deadfe55d3d5f998ec9cf2b4ed55283ea48a6e2"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * The outer !! throws NullPointerException if the server returns addCustomerToList as null,
     * matching its non-optional FIELDS entry. __typename is required in the same way, while
     * createdAt may be null.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Operation.Data> = ResponseFieldMapper.invoke { reader ->
        AddCustomerToListData(
            addCustomerToList = reader.readObject(AddCustomerToListData.FIELDS[0]) { objectReader ->
                AddCustomerToList(
                    __typename = objectReader.readString(AddCustomerToList.FIELDS[0])!!,
                    createdAt = objectReader.readString(AddCustomerToList.FIELDS[1])
                )
            }!!
        )
    }

    /**
     * A null data stays null; data of any other Operation.Data class throws ClassCastException.
     */
    override fun wrapData(data: Operation.Data?): AddCustomerToListData? = data as AddCustomerToListData?

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    data class AddCustomerToListData(
        val addCustomerToList: AddCustomerToList,
    ) : Operation.Data, ResponseData {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("addCustomerToList", "addCustomerToList", mapOf(
                        "input" to mapOf("kind" to "Variable", "variableName" to "input")
                    ), false, kotlin.collections.emptyList())
            )
        }

        /**
         * Prints "Data" in place of the class name; everything else follows the default data-class
         * form.
         */
        override fun toString(): String = "Data(addCustomerToList=$addCustomerToList)"
    }

    data class AddCustomerToList(
        val __typename: String,
        val createdAt: String?,
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("createdAt", "createdAt", null, true, null)
            )
        }
    }
}
