/*
 * Describes a paged query for a conversation's message templates and the nested response classes
 * it decodes into. The three optional Input arguments feed both the variables map and the
 * marshaller, and each writes only defined values, so an absent argument is left out of the
 * request. Decoding starts in responseFieldMapper, which reads Data's single object field. Each
 * nested class's FIELDS array fixes the index order its reader uses.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import conversation.MessageTemplateFragment

/**
 * One page of the message templates. Every variable is optional and left out of the request when
 * absent.
 */
data class TemplatesQuery(
    val conversationId: Input<String> = Input.absent(),
    val first: Input<Int> = Input.absent(),
    val after: Input<String> = Input.absent()
) : Query<TemplatesQuery.Data, TemplatesQuery.Data, Operation.Variables>,
    OperationDefaults<TemplatesQuery.Data, TemplatesQuery.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        // A linked map keeps the order conversationId, first, after. A defined Input whose value
        // is null is still put, as a null entry. Example: with only first defined as 20, the map
        // is {first=20}.
        override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>().apply {
            if (conversationId.defined) put("conversationId", conversationId.value)
            if (first.defined) put("first", first.value)
            if (after.defined) put("after", after.value)
        }

        // Writes the same three guarded fields in the same order as valueMap, so the map and the
        // serialized request carry the same variables.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (conversationId.defined) writer.writeString("conversationId", conversationId.value)
            if (first.defined) writer.writeInt("first", first.value)
            if (after.defined) writer.writeString("after", after.value)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query and its wrapped data share the Data type, so data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * forObject marks conversationMessageTemplates as not optional, and the !! throws if the
     * reader still yields null.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject(Data.FIELDS[0], ThreadsReader)!!)
    }

    data class Data(val conversationMessageTemplates: TemplatesConversation) : Operation.Data, ResponseData {
        companion object {
            /**
             * Each argument refers to an operation variable by name, so these names must match the
             * variables declared in QUERY_DOCUMENT.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("conversationMessageTemplates", "conversationMessageTemplates", mapOf(
                    "conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId"),
                    "first" to mapOf("kind" to "Variable", "variableName" to "first"),
                    "after" to mapOf("kind" to "Variable", "variableName" to "after")
                ), false, null)
            )
        }
    }

    data class TemplatesConversation(
        val __typename: String,
        val pageInfo: TemplatesPageInfo,
        val edges: List<TemplatesEdge>?
    ) {
        companion object {
            /**
             * edges is the only optional field here, so a response without edges gives a null list
             * while pageInfo stays required.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forList("edges", "edges", null, true, null)
            )
        }
    }

    data class TemplatesPageInfo(
        val __typename: String,
        val endCursor: String?,
        val hasNextPage: Boolean
    ) {
        companion object {
            /**
             * Index 1 is hasNextPage and index 2 is endCursor, which is not the constructor's
             * order. Readers index into this array, not into the constructor.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forString("endCursor", "endCursor", null, true, null)
            )
        }
    }

    data class TemplatesEdge(val __typename: String, val node: MessageTemplate) {
        companion object {
            @JvmField
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )
        }
    }

    data class MessageTemplate(val __typename: String, val fragments: Fragments) {
        data class Fragments(val messageTemplate: MessageTemplateFragment) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "7d9136a58f239f7ca669be1432c056ce0853094e882e0649a6cff20fc32b501f"

        /**
         * The escaped dollar signs keep the GraphQL variables literal instead of Kotlin templates.
         * The MessageTemplate fragment definition travels in the same document as the query that
         * spreads it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query templates(\$conversationId: ID, \$first: Int, \$after: String) {\n  conversationMessageTemplates(conversationId: \$conversationId, first: \$first, after: \$after) {\n    __typename\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        ...MessageTemplate\n      }\n    }\n  }\n}\nfragment MessageTemplate on ConversationMessageTemplate {\n  __typename\n  id\n  name\n  content\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name templates in QUERY_DOCUMENT.
            override fun name(): String = "templates"
        }
    }
}
