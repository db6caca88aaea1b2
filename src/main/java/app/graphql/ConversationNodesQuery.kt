package app.graphql

import com.google.android.gms.internal.measurement.w8_2
import conversation.Conversation2

/**
 * Paged conversation query. Each argument defaults to j_2(null, false), which c() and the
 * variables writer both leave out, so a query built with no arguments sends an empty variables
 * map.
 */
data class ConversationNodesQuery(
  val first: t8.j_2<Int?> = t8.j_2(null, false),
  val after: t8.j_2<String?> = t8.j_2(null, false),
  val phoneNumberId: t8.j_2<String?> = t8.j_2(null, false)
) : t8.o_2<ConversationNodesQuery.Data, ConversationNodesQuery.Data, t8.m_2.b_2> {
  @Transient
  private val variables: t8.m_2.b_2 = object : t8.m_2.b_2() {
    override fun b(): v8.d_2 = ConversationNodesVariablesWriter(this@ConversationNodesQuery)

    // A key is added only when its b flag is true. An explicit null with b set is sent as null,
    // while the default is left out. Keys must match the variable names in OPERATION_DOCUMENT and
    // Data.RESPONSE_FIELDS.
    override fun c(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (this@ConversationNodesQuery.first.b) {
        result["first"] = this@ConversationNodesQuery.first.a
      }
      if (this@ConversationNodesQuery.after.b) {
        result["after"] = this@ConversationNodesQuery.after.a
      }
      if (this@ConversationNodesQuery.phoneNumberId.b) {
        result["phoneNumberId"] = this@ConversationNodesQuery.phoneNumberId.a
      }
      return result
    }
  }

  override fun a(): String = "061fc0b7262db20d24d5d4187832ef2bbac91bd8c449601b7fc6d5b703e7b4bd"

  override fun c(): String = OPERATION_DOCUMENT

  override fun f(): t8.m_2.b_2 = variables

  override fun b(): v8.i_2<Data> = ConversationNodesResponseMapper()

  /**
   * The flags reach w8_2.g in a different order than they arrive here, so match them by name when
   * editing.
   */
  override fun e(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: t8.s_2
  ): es.i_2 = w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  /**
   * The parsed data is returned as is, with no wrapping step.
   */
  override fun d(data: Data?): Data? = data

  override fun name(): t8.n_2 = OPERATION_NAME

  data class Conversations(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge?>?
  ) {
    companion object {
      /**
       * The reader fetches fields by index, so this order must match the reads. edges is the only
       * nullable field here.
       */
      val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.h("pageInfo", "pageInfo", null, false),
        t8.q_2.b_2.g("edges", "edges", true)
      )
    }
  }

  data class PageInfo(
    val __typename: String,
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    companion object {
      /**
       * hasNextPage is never null, but endCursor may be, so callers must handle a missing cursor.
       */
      val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.a("hasNextPage", "hasNextPage", false),
        t8.q_2.b_2.i("endCursor", "endCursor", true)
      )
    }
  }

  data class Edge(
    val __typename: String,
    val node: Node
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.h("node", "node", null, false)
      )
    }
  }

  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.i("__typename", "__typename", false)
      )
    }

    /**
     * This holds the Conversation fragment parsed from the same node object. Its single field
     * entry is keyed by __typename rather than by a fragment name.
     */
    data class Fragments(
      val conversation: Conversation2
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
          t8.q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }
  }

  /**
   * The top level data object for the `conversationNodes` query.
   */
  data class Data(
    val conversations: Conversations
  ) : t8.m_2.a_2 {
    companion object {
      /**
       * Each argument is a {kind: Variable, variableName} map, so its value comes from the
       * variables map at request time. Renaming a variable means changing it here, in c(), in the
       * writer and in the document.
       */
      val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2(7, "conversations", "conversations", kotlin.collections.mapOf(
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

  companion object {
    /**
     * Each ${'$'} emits a literal $ for the GraphQL variables. trimIndent strips the shared indent
     * before d2.t_2.o receives the text.
     */
    val OPERATION_DOCUMENT: String = d2.t_2.o("""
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
     * This must equal the operation name in the document's query line.
     */
    val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
      override fun name(): String = "conversationNodes"
    }
  }
}
