/*
 * Describes one paged GraphQL query that fetches conversations matching a ConversationFilterInput,
 * with data classes that mirror the response shape. A caller builds the query with the filter and
 * Input-wrapped paging arguments. variables exposes these both as a map and as a marshaller that
 * writes the request variables, and composeRequestBody sends them with QUERY_DOCUMENT or
 * operationId. On the way back, DataDecoder reads the top-level conversationsByFilter object and
 * hands it to CallActivitiesReader. Each nested class's FIELDS array tells the reader which
 * response keys, types and nullability to expect.
 */
package app.graphql

import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import app.input.ConversationFilterInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType
import conversation.Conversation2
import okio.ByteString

/**
 * filter is always sent. first, after and phoneNumberId are Input values: each can be left
 * undefined, and is then omitted from the request entirely, or set, possibly to null, and is then
 * sent.
 */
public data class ConversationsByFilterQuery(
    public val filter: ConversationFilterInput,
    public val first: Input<Int>,
    public val after: Input<String?>,
    public val phoneNumberId: Input<String?>,
) : Query<ConversationsByFilterQuery.Data, ConversationsByFilterQuery.Data, Operation.Variables>, OperationDefaults<ConversationsByFilterQuery.Data, ConversationsByFilterQuery.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization because it is derived from the constructor properties.
     * Being outside the constructor, it also takes no part in the data class equals and hashCode.
     */
    @Transient
    public val variables: Operation.Variables = object : Operation.Variables() {
        // Only defined inputs get a key, so an omitted argument and an explicit null differ:
        // Input.absent() for after leaves no "after" key, while Input.optional(null) maps "after"
        // to null.
        public override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["filter"] = this@ConversationsByFilterQuery.filter
            if (this@ConversationsByFilterQuery.first.defined) {
                result["first"] = this@ConversationsByFilterQuery.first.value
            }

            if (this@ConversationsByFilterQuery.after.defined) {
                result["after"] = this@ConversationsByFilterQuery.after.value
            }

            if (this@ConversationsByFilterQuery.phoneNumberId.defined) {
                result["phoneNumberId"] = this@ConversationsByFilterQuery.phoneNumberId.value
            }

            return result
        }

        // Writes the same keys as valueMap, in the same order. filter goes through its own
        // marshaller as a nested object. The keys here must match the variable names in
        // QUERY_DOCUMENT and Data.FIELDS.
        public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeObject("filter",
                this@ConversationsByFilterQuery.filter.marshaller())

            if (this@ConversationsByFilterQuery.first.defined) {
                writer.writeInt("first", this@ConversationsByFilterQuery.first.value)
            }

            if (this@ConversationsByFilterQuery.after.defined) {
                writer.writeString("after", this@ConversationsByFilterQuery.after.value)
            }

            if (this@ConversationsByFilterQuery.phoneNumberId.defined) {
                // The ID value is written through the adapter registered for CustomType.ID rather
                // than as a plain string.
                writer.writeCustom("phoneNumberId", CustomType.ID,
                    this@ConversationsByFilterQuery.phoneNumberId.value)
            }
        }
    }

    /**
     * Identifies this exact document to a server that knows persisted queries, so it must stay in
     * step with QUERY_DOCUMENT.
     */
    public override fun operationId(): String = "9c7c6c7f01ac96b5eb577abc09ed5c5d1a84604669ed9f1115a9a87354fa565d"

    public override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data and the wrapped result are the same type, so the parsed data is returned unchanged.
     */
    public override fun wrapData(data: Data?): Data? = data

    public override fun variables(): Operation.Variables = variables

    public override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataDecoder()

    public override fun name(): OperationName = OPERATION_NAME

    // Serialization of the request body is handled by the shared composer.
    public override fun composeRequestBody(autoPersistQueries: Boolean,
            withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response. Its single FIELDS entry is not optional, which is why DataDecoder
     * asserts the object is non-null.
     */
    public data class Data(
        public val conversationsByFilter: ConversationsByFilter,
    ) : Operation.Data, ResponseData {
        public companion object {
            /**
             * Each argument is given as a Variable reference by name, so the reader resolves the
             * field's arguments from this operation's variables. These names must equal the keys
             * that valueMap produces.
             */
            public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("conversationsByFilter", "conversationsByFilter", mapOf("filter" to mapOf("kind"
                    to "Variable", "variableName" to "filter"), "first" to mapOf("kind" to "Variable",
                    "variableName" to "first"), "after" to mapOf("kind" to "Variable", "variableName"
                    to "after"), "phoneNumberId" to mapOf("kind" to "Variable", "variableName" to
                    "phoneNumberId")), false, null))
        }
    }

    /**
     * One page of results in connection form: pageInfo is always present, while edges may be null.
     */
    public data class ConversationsByFilter(
        public val __typename: String,
        public val pageInfo: PageInfo,
        public val edges: List<Edge>?,
    ) {
        public companion object {
            public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null), ResponseField.forList("edges", "edges", null, true, null))
        }
    }

    /**
     * While hasNextPage is true, endCursor is the cursor to pass back as after for the next page.
     * It may be null.
     */
    public data class PageInfo(
        public val __typename: String,
        public val hasNextPage: Boolean,
        public val endCursor: String?,
    ) {
        public companion object {
            public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null), ResponseField.forString("endCursor", "endCursor", null, true, null))
        }
    }

    public data class Edge(
        public val __typename: String,
        public val node: Node,
    ) {
        public companion object {
            public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("node", "node", null, false, null))
        }
    }

    /**
     * The node's own data is carried in Fragments as a Conversation2, matching the Conversation
     * fragment spread in QUERY_DOCUMENT.
     */
    public data class Node(
        public val __typename: String,
        public val fragments: Fragments,
    ) {
        public companion object {
            public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }

        public data class Fragments(
            public val conversation: Conversation2,
        ) {
            public companion object {
                /**
                 * The fragment is read from the same response object as the node, keyed by
                 * __typename, not from a nested field.
                 */
                public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
            }
        }
    }

    public class DataDecoder : ResponseFieldMapper<Data> {
        /**
         * Reads the root object through CallActivitiesReader. The !! throws a NullPointerException
         * if the response has no conversationsByFilter object.
         */
        public override fun map(reader: ResponseReader): Data {
            return Data(
                conversationsByFilter = reader.readObject(Data.FIELDS[0]) { reader ->
                        CallActivitiesReader.invoke(reader) }!!,
            )
        }
    }

    public companion object {
        /**
         * Built once when the companion loads; the minifier collapses the document's whitespace.
         * The document declares filter as required and the other three variables as optional. It
         * includes the Conversation and ConversationMessage fragments that it spreads.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query conversationsByFilter(\$filter: ConversationFilterInput!, \$first: Int, \$after: String, \$phoneNumberId: ID) {\n  conversationsByFilter(filter: \$filter, first: \$first, after: \$after, phoneNumberId: \$phoneNumberId) {\n    __typename\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        ...Conversation\n      }\n    }\n  }\n}\nfragment Conversation on Conversation {\n  __typename\n  id\n  nodeId\n  customer {\n    __typename\n    nodeId\n    id\n    givenName\n    familyName\n    isBlocked\n  }\n  customerContact {\n    __typename\n    label\n  }\n  customerContact {\n    __typename\n    label\n  }\n  customerContactIdentityDisplay\n  lastActivityAt\n  unreadCount\n  lastMessage\n  recentMessages {\n    __typename\n    totalCount\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        ...ConversationMessage\n      }\n    }\n  }\n  customerContactIdentityIsBlocked\n}\nfragment ConversationMessage on ConversationMessage {\n  __typename\n  id\n  createdAt\n  from\n  deliveryStatus\n  content {\n    __typename\n    ... on TextConversationMessageContent {\n      __typename\n      type\n      message\n      source\n    }\n    ... on NumberChangedConversationMessageContent {\n      __typename\n      type\n      message\n    }\n    ... on ReviewRequestedConversationMessageContent {\n      __typename\n      type\n    }\n    ... on ReviewReceivedConversationMessageContent {\n      __typename\n      type\n      platform\n      reviewId\n      reviewNodeId\n      rating {\n        __typename\n        type\n        score\n        scale\n      }\n    }\n    ... on MissedCallConversationMessageContent {\n      type\n    }\n    ... on AnsweredCallConversationMessageContent {\n      type\n    }\n    ... on PlacedCallConversationMessageContent {\n      type\n    }\n    ... on VoicemailReceivedConversationMessageContent {\n      type\n      url\n      transcription\n    }\n    ... on PhotoConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        name\n        width\n        height\n      }\n    }\n    ... on VideoConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        name\n        length\n        size\n      }\n    }\n    ... on DocumentConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        name\n        size\n      }\n    }\n    ... on VoiceNoteConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        length\n        size\n      }\n    }\n    ... on ContactConversationMessageContent {\n      type\n      url\n      contactMetadata: metadata {\n        __typename\n        initials\n        name\n        mimeType\n        size\n      }\n    }\n  }\n}")

        public val OPERATION_NAME: OperationName = object : OperationName {
            // The name the server sees for this operation; it equals the operation name in
            // QUERY_DOCUMENT.
            public override fun name(): String = "conversationsByFilter"
        }
    }
}
