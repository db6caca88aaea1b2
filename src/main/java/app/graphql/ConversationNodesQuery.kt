/*
 * Builds a cursor-paged GraphQL query for conversations and decodes its reply. The three optional
 * arguments are stored as Input values, and the private variables object exposes them in two ways:
 * as a map from valueMap, and for the request body through ConversationNodesVariablesWriter. Both
 * skip any argument whose defined flag is false. When the body is built,
 * OperationRequestBodyComposer receives this operation, and ConversationNodesResponseMapper reads
 * the reply into Data using the RESPONSE_FIELDS arrays of the nested classes by position. Each
 * page carries a PageInfo plus edges whose nodes hold the Conversation fragment as Conversation2.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import conversation.Conversation2

/**
 * Paged conversation query. Each argument defaults to Input.absent(), which valueMap() and the
 * variables writer both leave out, so a query built with no arguments sends an empty variables
 * map.
 */
data class ConversationNodesQuery(
  val first: Input<Int?> = Input.absent(),
  val after: Input<String?> = Input.absent(),
  val phoneNumberId: Input<String?> = Input.absent()
) : Query<ConversationNodesQuery.Data, ConversationNodesQuery.Data, Operation.Variables>, OperationDefaults<ConversationNodesQuery.Data, ConversationNodesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call creates a new writer bound to the enclosing query, so the writer reads the same
    // Input fields that valueMap reads below.
    override fun marshaller(): InputFieldMarshaller = ConversationNodesVariablesWriter(this@ConversationNodesQuery)

    // A key is added only when its defined flag is true. An explicit null with it set is sent as null,
    // while the default is left out. Keys must match the variable names in OPERATION_DOCUMENT and
    // Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> {
      // The map keeps insertion order: first, after, phoneNumberId. For example, first =
      // Input.fromNullable(20) with the other two left at their defaults gives {first=20}.
      val result = mutableMapOf<String, Any?>()
      if (this@ConversationNodesQuery.first.defined) {
        result["first"] = this@ConversationNodesQuery.first.value
      }
      if (this@ConversationNodesQuery.after.defined) {
        result["after"] = this@ConversationNodesQuery.after.value
      }
      if (this@ConversationNodesQuery.phoneNumberId.defined) {
        result["phoneNumberId"] = this@ConversationNodesQuery.phoneNumberId.value
      }
      return result
    }
  }

  /**
   * Returned as a fixed literal and not computed from OPERATION_DOCUMENT, so editing the document
   * text leaves this value unchanged.
   */
  override fun operationId(): String = "061fc0b7262db20d24d5d4187832ef2bbac91bd8c449601b7fc6d5b703e7b4bd"

  /**
   * Returns the document that was minified once when the companion object was initialised.
   */
  override fun queryDocument(): String = OPERATION_DOCUMENT

  /**
   * Returns the same variables object on every call rather than building a new one.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper is created per call; the mapper has no fields, so it keeps no state between
   * responses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ConversationNodesResponseMapper()

  /**
   * The flags reach OperationRequestBodyComposer.compose in the order they arrive here; match them
   * by name when editing.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is both the response type and the wrapped type of this operation, so the value is passed
   * through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The fourth ResponseField argument marks a field optional. Only edges is optional here,
   * matching the nullable List<Edge?>? property, while pageInfo must be present.
   */
  data class Conversations(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge?>?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )
    }
  }

  /**
   * Under the cursor paging this query follows, the endCursor from one page is passed as the after
   * argument for the next page while hasNextPage is true. endCursor itself may be null.
   */
  data class PageInfo(
    val __typename: String,
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null)
      )
    }
  }

  /**
   * An entry in the edges list may be null, but an Edge that is present always has a non-null
   * node.
   */
  data class Edge(
    val __typename: String,
    val node: Node
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )
    }
  }

  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the Conversation2 object read through the single forFragment entry, which carries an
     * empty condition list.
     */
    data class Fragments(
      val conversation: Conversation2
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
  }

  /**
   * The top level data object for the `conversationNodes` query.
   */
  data class Data(
    val conversations: Conversations
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * Each argument is a Variable reference by name rather than a literal, so its value comes
       * from the variables map. The names must match the keys written by valueMap and
       * ConversationNodesVariablesWriter.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("conversations", "conversations", kotlin.collections.mapOf(
          "first" to kotlin.collections.mapOf(
            "kind" to "Variable",
            "variableName" to "first"
          ),
          "after" to kotlin.collections.mapOf(
            "kind" to "Variable",
            "variableName" to "after"
          ),
          "phoneNumberId" to kotlin.collections.mapOf(
            "kind" to "Variable",
            "variableName" to "phoneNumberId"
          )
        ), false, emptyList())
      )
    }
  }

  /**
   * OPERATION_DOCUMENT and OPERATION_NAME are built once and shared by every instance of the
   * query.
   */
  companion object {
    /**
     * Each ${'$'} emits a literal $ for the GraphQL variables. trimIndent strips the shared indent
     * before QueryDocumentMinifier.minify receives the text.
     */
    val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query conversationNodes(${'$'}first: Int, ${'$'}after: String, ${'$'}phoneNumberId: ID) {
          conversations(first: ${'$'}first, after: ${'$'}after, phoneNumberId: ${'$'}phoneNumberId) {
            __typename
            pageInfo {
              __typename
              hasNextPage
              endCursor
            }
            edges {
              __typename
              node {
                __typename
                ...Conversation
              }
            }
          }
        }
        fragment Conversation on Conversation {
          __typename
          id
          nodeId
          customer {
            __typename
            nodeId
            id
            givenName
            familyName
            isBlocked
          }
          customerContact {
            __typename
            label
          }
          customerContact {
            __typename
            label
          }
          customerContactIdentityDisplay
          lastActivityAt
          unreadCount
          lastMessage
          recentMessages {
            __typename
            totalCount
            pageInfo {
              __typename
              hasNextPage
              endCursor
            }
            edges {
              __typename
              node {
                __typename
                ...ConversationMessage
              }
            }
          }
          customerContactIdentityIsBlocked
        }
        fragment ConversationMessage on ConversationMessage {
          __typename
          id
          createdAt
          from
          deliveryStatus
          content {
            __typename
            ... on TextConversationMessageContent {
              __typename
              type
              message
              source
            }
            ... on NumberChangedConversationMessageContent {
              __typename
              type
              message
            }
            ... on ReviewRequestedConversationMessageContent {
              __typename
              type
            }
            ... on ReviewReceivedConversationMessageContent {
              __typename
              type
              platform
              reviewId
              reviewNodeId
              rating {
                __typename
                type
                score
                scale
              }
            }
            ... on MissedCallConversationMessageContent {
              type
            }
            ... on AnsweredCallConversationMessageContent {
              type
            }
            ... on PlacedCallConversationMessageContent {
              type
            }
            ... on VoicemailReceivedConversationMessageContent {
              type
              url
              transcription
            }
            ... on PhotoConversationMessageContent {
              type
              url
              metadata {
                __typename
                mimeType
                name
                width
                height
              }
            }
            ... on VideoConversationMessageContent {
              type
              url
              metadata {
                __typename
                mimeType
                name
                length
                size
              }
            }
            ... on DocumentConversationMessageContent {
              type
              url
              metadata {
                __typename
                mimeType
                name
                size
              }
            }
            ... on VoiceNoteConversationMessageContent {
              type
              url
              metadata {
                __typename
                mimeType
                length
                size
              }
            }
            ... on ContactConversationMessageContent {
              type
              url
              contactMetadata: metadata {
                __typename
                initials
                name
                mimeType
                size
              }
            }
          }
        }
      """.trimIndent())

    /**
     * The returned name must match the operation name conversationNodes declared in
     * OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "conversationNodes"
    }
  }
}
