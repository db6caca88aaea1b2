/*
 * Describes the conversationById query, which fetches one node by id and expects the Conversation
 * and ConversationMessage fragments on it. When a request is built, the client takes the operation
 * id, the minified document and the name from the companion object. The body is composed by
 * OperationRequestBodyComposer, and the id variable is written by
 * ConversationByIdVariablesMarshaller. Responses come back through ConversationByIdDataMapper into
 * Data and Node, and wrapData passes them through unchanged. Each nested class keeps its response
 * fields in a FIELDS array that mappers index by position.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import conversation.Conversation2
import okio.ByteString

/**
 * As a data class, its equality and hashCode depend only on id, the sole constructor property, so
 * the variables object plays no part in them.
 */
data class ConversationByIdQuery(
  val id: String
) : Query<ConversationByIdQuery.Data, ConversationByIdQuery.Data, Operation.Variables>, OperationDefaults<ConversationByIdQuery.Data, ConversationByIdQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a new map holding just the id variable. Its key matches the name the
    // document declares as $id.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["id"] = this@ConversationByIdQuery.id
      return map
    }

    // Returns a new marshaller on each call, which writes id as the ID custom scalar rather than
    // as a plain string.
    override fun marshaller(): InputFieldMarshaller =
        ConversationByIdVariablesMarshaller(this@ConversationByIdQuery)
  }

  /**
   * The identifier is a fixed constant and is not derived from QUERY_DOCUMENT in this class.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes this query, both flags and the scalar adapters straight to
   * OperationRequestBodyComposer, which produces the serialized body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  /**
   * Data is both the response type and the wrapped type, so wrapping is the identity and a null
   * stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Builds a fresh mapper on every call, and that mapper holds no fields.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ConversationByIdDataMapper()

  override fun variables(): Operation.Variables = variables

  /**
   * Root of the response. node is nullable to match the optional flag on its entry in FIELDS.
   */
  data class Data(
    val node: Node?
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * This single entry reads node with its id argument bound to the $id variable, and the true
       * flag marks it optional. ConversationByIdDataMapper reads it as FIELDS[0].
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("node", "node", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true, null))
    }
  }

  /**
   * __typename is required, and fragments carries whatever fragment data was read for the node.
   */
  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * conversation is nullable because the fragment field applies only under the Conversation type
     * condition.
     */
    data class Fragments(
      val conversation: Conversation2?
    ) {
      companion object {
        /**
         * The fragment entry is conditioned on the type name Conversation, so fragment data is
         * read only for nodes of that type.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Conversation")))))
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }

  companion object {
    const val OPERATION_ID: String = "5570a92d3a74a8400d923a58317d8b8c08f46df4b8318c919acad44c5782e5fa"

    /**
     * The document is minified once, when the companion object initialises. Both fragments follow
     * the query: node spreads Conversation, and the edges under recentMessages spread
     * ConversationMessage. recentMessages also returns totalCount and a pageInfo with hasNextPage
     * and endCursor for paging. The content field selects its fields per concrete content type
     * through inline fragments. Contact content reads metadata under the alias contactMetadata, so
     * its result arrives under that key rather than under metadata.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query conversationById(\$id: ID!) {\n"+
                "  node(id: \$id) {\n" +
                "    __typename\n" +
                "    ...Conversation\n" +
                "  }\n" +
                "}\n" +
                "fragment Conversation on Conversation {\n" +
                "  __typename\n" +
                "  id\n" +
                "  nodeId\n" +
                "  customer {\n" +
                "    __typename\n" +
                "    nodeId\n" +
                "    id\n" +
                "    givenName\n" +
                "    familyName\n" +
                "    isBlocked\n" +
                "  }\n" +
                "  customerContact {\n" +
                "    __typename\n" +
                "    label\n" +
                "  }\n" +
                "  customerContact {\n" +
                "    __typename\n" +
                "    label\n" +
                "  }\n" +
                "  customerContactIdentityDisplay\n" +
                "  lastActivityAt\n" +
                "  unreadCount\n" +
                "  lastMessage\n" +
                "  recentMessages {\n" +
                "    __typename\n" +
                "    totalCount\n" +
                "    pageInfo {\n" +
                "      __typename\n" +
                "      hasNextPage\n" +
                "      endCursor\n" +
                "    }\n" +
                "    edges {\n" +
                "      __typename\n" +
                "      node {\n" +
                "        __typename\n" +
                "        ...ConversationMessage\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  customerContactIdentityIsBlocked\n" +
                "}\n" +
                "fragment ConversationMessage on ConversationMessage {\n" +
                "  __typename\n" +
                "  id\n" +
                "  createdAt\n" +
                "  from\n" +
                "  deliveryStatus\n" +
                "  content {\n" +
                "    __typename\n" +
                "    ... on TextConversationMessageContent {\n" +
                "      __typename\n" +
                "      type\n" +
                "      message\n" +
                "      source\n" +
                "    }\n" +
                "    ... on NumberChangedConversationMessageContent {\n" +
                "      __typename\n" +
                "      type\n" +
                "      message\n" +
                "    }\n" +
                "    ... on ReviewRequestedConversationMessageContent {\n" +
                "      __typename\n" +
                "      type\n" +
                "    }\n" +
                "    ... on ReviewReceivedConversationMessageContent {\n" +
                "      __typename\n" +
                "      type\n" +
                "      platform\n" +
                "      reviewId\n" +
                "      reviewNodeId\n" +
                "      rating {\n" +
                "        __typename\n" +
                "        type\n" +
                "        score\n" +
                "        scale\n" +
                "      }\n" +
                "    }\n" +
                "    ... on MissedCallConversationMessageContent {\n" +
                "      type\n" +
                "    }\n" +
                "    ... on AnsweredCallConversationMessageContent {\n" +
                "      type\n" +
                "    }\n" +
                "    ... on PlacedCallConversationMessageContent {\n" +
                "      type\n" +
                "    }\n" +
                "    ... on VoicemailReceivedConversationMessageContent {\n" +
                "      type\n" +
                "      url\n" +
                "      transcription\n" +
                "    }\n" +
                "    ... on PhotoConversationMessageContent {\n" +
                "      type\n" +
                "      url\n" +
                "      metadata {\n" +
                "        __typename\n" +
                "        mimeType\n" +
                "        name\n" +
                "        width\n" +
                "        height\n" +
                "      }\n" +
                "    }\n" +
                "    ... on VideoConversationMessageContent {\n" +
                "      type\n" +
                "      url\n" +
                "      metadata {\n" +
                "        __typename\n" +
                "        mimeType\n" +
                "        name\n" +
                "        length\n" +
                "        size\n" +
                "      }\n" +
                "    }\n" +
                "    ... on DocumentConversationMessageContent {\n" +
                "      type\n" +
                "      url\n" +
                "      metadata {\n" +
                "        __typename\n" +
                "        mimeType\n" +
                "        name\n" +
                "        size\n" +
                "      }\n" +
                "    }\n" +
                "    ... on VoiceNoteConversationMessageContent {\n" +
                "      type\n" +
                "      url\n" +
                "      metadata {\n" +
                "        __typename\n" +
                "        mimeType\n" +
                "        length\n" +
                "        size\n" +
                "      }\n" +
                "    }\n" +
                "    ... on ContactConversationMessageContent {\n" +
                "      type\n" +
                "      url\n" +
                "      contactMetadata: metadata {\n" +
                "        __typename\n" +
                "        initials\n" +
                "        name\n" +
                "        mimeType\n" +
                "        size\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")
    /**
     * Returned by name(), this value matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "conversationById"
    }
  }
}
