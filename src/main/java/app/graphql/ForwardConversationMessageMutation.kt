/*
 * Defines the ForwardConversationMessage GraphQL mutation for the Apollo client. The single input
 * value is marshalled as the request variable, and composeRequestBody hands the operation and the
 * minified document to Apollo's composer. Replies are read by responseFieldMapper, which delegates
 * the nested object to CustomScalarStringMapper and wraps it in Data, while the FIELDS arrays list
 * the selected fields in document order.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.ForwardConversationMessageInput
import com.raltafen.chalkboard.type.CustomType

data class ForwardConversationMessageMutation(
    val input: ForwardConversationMessageInput
) : Mutation<ForwardConversationMessageMutation.Data, ForwardConversationMessageMutation.Data, Operation.Variables>, OperationDefaults<ForwardConversationMessageMutation.Data, ForwardConversationMessageMutation.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            val marshallerCompanion = InputFieldMarshaller.Companion
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Writes input as a nested object using its own marshaller, under the same
                    // name as the $input variable in the document.
                    writer.writeObject("input", input.marshaller())
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order; the single entry holds the input object itself
            // rather than its marshalled form.
            val map = LinkedHashMap<String, Any?>()
            map.put("input", input)
            return map
        }
    }

    /**
     * Data is already the response type, so wrapping is a pass-through.
     */
    override fun wrapData(data: Data?): Data? = data as Data?

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }


    override fun variables(): Operation.Variables = variables

    override fun operationId(): String = "6c27dd48d926b39072cf02defdbe552432298c93382f25f09cb5519acad2a9be"

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        val mapperCompanion = ResponseFieldMapper.Companion

        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                val forwardConversationMessage =
                    reader.readObject(Data.FIELDS[0], CustomScalarStringMapper) as ForwardConversationMessage
                return Data(forwardConversationMessage)
            }
        }
    }

    companion object {
        /**
         * Minified once when the companion is initialised; the dollar signs are escaped so Kotlin
         * does not read them as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation ForwardConversationMessage(\$input: ForwardConversationMessageInput!) {\n" +
                    "  forwardConversationMessage(input: \$input) {\n" +
                    "    __typename\n" +
                    "    conversationId\n" +
                    "  }\n" +
                    "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ForwardConversationMessage"
        }
    }

    data class Data(val forwardConversationMessage: ForwardConversationMessage) : Operation.Data, ResponseData {

        companion object {
            /**
             * The argument map binds the field's input argument to the $input variable, as in the
             * document; false marks the field as required.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("forwardConversationMessage", "forwardConversationMessage", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), false, emptyList())
            )
        }
    }

    data class ForwardConversationMessage(
        val typename: String,
        val conversationId: String
    ) {
        override fun toString(): String =
            "ForwardConversationMessage(__typename=$typename, conversationId=$conversationId)"

        companion object {
            /**
             * Index 0 is __typename and index 1 is conversationId, read as the required ID custom
             * type.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("conversationId", "conversationId", null, false, CustomType.ID, null)
            )
        }
    }
}
