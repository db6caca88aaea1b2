/*
 * Apollo mutation that sends one messageId and reads back the payload for the deleted message. The
 * id is bound to the id argument of the deleteConversationMessage field, and MessageTypeMapper
 * parses the reply into DeleteConversationMessagePayload. The Operation methods return the fixed
 * values held in the companion.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.raltafen.chalkboard.type.ConversationMessageType
import com.raltafen.chalkboard.type.CustomType

/**
 * Deletes one conversation message by id.
 */
data class DeleteConversationMessageMutation(
    val messageId: String
) : Mutation<DeleteConversationMessageMutation.Data, DeleteConversationMessageMutation.Data, Operation.Variables>,
    OperationDefaults<DeleteConversationMessageMutation.Data, DeleteConversationMessageMutation.Data, Operation.Variables> {

    /**
     * The field is transient and sits outside the constructor, so Java serialization skips it, and
     * so do the data class's equals, hashCode and copy.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = linkedMapOf("messageId" to messageId)

        // The value map carries the raw string, while the marshaller writes it through
        // CustomType.ID, so it goes out as the ID scalar that the document declares.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("messageId", CustomType.ID, messageId)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The payload field is declared non-optional and forced with !!, so a null payload throws
     * NullPointerException instead of yielding Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject(Data.FIELDS[0], MessageTypeMapper)!!)
    }

    data class Data(val deleteConversationMessage: DeleteConversationMessagePayload) : Operation.Data, ResponseData {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deleteConversationMessage", "deleteConversationMessage", mapOf(
                    "id" to mapOf("kind" to "Variable", "variableName" to "messageId")
                ), false, null)
            )
        }
    }

    /**
     * type is the content type of the message that was deleted.
     */
    data class DeleteConversationMessagePayload(val __typename: String, val type: ConversationMessageType) {
        companion object {
            /**
             * Both fields are required, and type is declared as an enum field.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "cd9a0d6151be27772a56dc3c1126d61b55a7f5ab1c2723338853c9b84103bb74"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation deleteConversationMessage(\$messageId: ID!) {\n  deleteConversationMessage(id: \$messageId) {\n    __typename\n    type\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "deleteConversationMessage"
        }
    }
}
