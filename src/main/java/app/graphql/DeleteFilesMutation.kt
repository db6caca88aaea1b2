/*
 * Sends the DeleteFiles mutation with a DeleteFilesInput and reads back the typename and the count
 * of deleted files. Request building goes through variables(), queryDocument() and
 * composeRequestBody. Reply parsing goes through responseFieldMapper into DeleteFilesData. Both
 * paths depend only on the constructor's input and on the FIELDS arrays, which the reader uses by
 * index.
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
import app.input.DeleteFilesInput

data class DeleteFilesMutation(
    val input: DeleteFilesInput,
) : Mutation<Operation.Data, DeleteFilesMutation.DeleteFilesData, Operation.Variables>, OperationDefaults<Operation.Data, DeleteFilesMutation.DeleteFilesData, Operation.Variables> {
    companion object {
        /**
         * The $input variable declared here must match the "input" key written by the variables
         * object.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeleteFiles(\$input: DeleteFilesInput!) {\n  deleteFiles(input: \$input) {\n    __typename\n    deletedCount\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DeleteFiles"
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
            // Serialises input as a nested object named "input" through the input type's own
            // marshaller.
            return InputFieldMarshaller.invoke { writer -> writer.writeObject(fieldName = "input", marshaller = input.marshaller()) }
        }
    }

    override fun operationId(): String = "4cb71608aa1aa1e65553d613abfcbc2c9833edcee49d35819ae4d4f185153c98"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * deletedCount is read as a non-null Int. A null count, a null __typename or a null
     * deleteFiles object each throws NullPointerException.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Operation.Data> = ResponseFieldMapper.invoke { reader ->
        DeleteFilesData(
            deleteFiles = reader.readObject(DeleteFilesData.FIELDS[0]) { objectReader ->
                DeleteFiles(
                    __typename = objectReader.readString(DeleteFiles.FIELDS[0])!!,
                    deletedCount = objectReader.readInt(DeleteFiles.FIELDS[1])!!
                )
            }!!
        )
    }

    /**
     * Null passes through as null; any other Data subclass throws ClassCastException.
     */
    override fun wrapData(data: Operation.Data?): DeleteFilesData? = data as DeleteFilesData?

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    data class DeleteFilesData(
        val deleteFiles: DeleteFiles,
    ) : Operation.Data, ResponseData {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deleteFiles", "deleteFiles", mapOf(
                        "input" to mapOf("kind" to "Variable", "variableName" to "input")
                    ), false, kotlin.collections.emptyList())
            )
        }

        /**
         * Replaces the class name with "Data" in the printed form.
         */
        override fun toString(): String = "Data(deleteFiles=$deleteFiles)"
    }

    data class DeleteFiles(
        val __typename: String,
        val deletedCount: Int,
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("deletedCount", "deletedCount", null, false, null)
            )
        }
    }
}
