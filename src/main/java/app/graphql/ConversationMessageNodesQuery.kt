/*
 * Builds the paged conversationMessages query for Apollo and models its result. The constructor
 * fixes the conversation id and paging inputs, and the companion supplies the minified document,
 * operation name and id. composeRequestBody serializes these, together with the variables object,
 * into the request body. ConversationMessageNodesReader maps the response into Data, which nests
 * ConversationMessages, PageInfo, Edge and Node; each class's FIELDS array is read by index, so
 * its order must match the readers. Each class compares and hashes every field, so queries and
 * results are matched by value.
 */
package app.graphql

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.input.ConversationMessageFilterInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import conversation.ConversationMessage
import okio.ByteString

/**
 * first and after are Input wrappers, so a value left unset can be told apart from one set to
 * null; conversationId is a plain non-null String because the document declares it ID!.
 */
class ConversationMessageNodesQuery(
  public val conversationId: kotlin.String,
  public val first: Input<kotlin.Int>,
  public val after: Input<kotlin.String>
) : Query<ConversationMessageNodesQuery.Data, ConversationMessageNodesQuery.Data, Operation.Variables>, OperationDefaults<ConversationMessageNodesQuery.Data, ConversationMessageNodesQuery.Data, Operation.Variables> {
  // Not taken by the constructor; the filter is always sent as absent.
  public val filter: Input<ConversationMessageFilterInput> = Input.absent()

  @Transient
  private val variables: ConversationVariables = ConversationVariables(this)

  public override fun operationId(): kotlin.String = OPERATION_ID

  public override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped result type, so the parsed data is returned as it
   * is.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ConversationMessageNodesReader()

  /**
   * Hands out the instance built at construction, not a fresh one per call.
   */
  public override fun variables(): Operation.Variables = variables

  /**
   * Delegates to Apollo's composer; the two flags decide whether the body carries the document
   * text and the persisted-query extension.
   */
  public override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Compares all four inputs, filter included, so two queries for the same conversation are
   * unequal whenever their first or after inputs differ.
   */
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is ConversationMessageNodesQuery) return false

    if (this.conversationId != other.conversationId) return false
    if (this.first != other.first) return false
    if (this.after != other.after) return false
    if (this.filter != other.filter) return false

    return true
  }

  public override fun hashCode(): kotlin.Int {
    // Combines the four hashes as ((c*31 + f)*31 + a)*31 + filter, wrapping on Int overflow; if
    // two queries differ only in after, their hashes differ by 31 times the difference of the
    // after hashes.
    var result = this.conversationId.hashCode()
    result = 31 * result + this.first.hashCode()
    result = 31 * result + this.after.hashCode()
    result = 31 * result + this.filter.hashCode()
    return result
  }

  public override fun toString(): kotlin.String =
      "ConversationMessageNodesQuery(conversationId=$conversationId, first=$first, after=$after, filter=$filter)"

  /**
   * The root result, holding the single non-null conversationMessages connection.
   */
  public class Data(
    public val conversationMessages: ConversationMessages,
  ) : Operation.Data, ResponseData {
    public companion object {
      /**
       * Each argument is given as kind Variable with its variable name, so its value is taken from
       * the operation's variables instead of being written inline; false marks
       * conversationMessages as non-optional.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("conversationMessages", "conversationMessages", mapOf(
                  "conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId"),
                  "first" to mapOf("kind" to "Variable", "variableName" to "first"),
                  "after" to mapOf("kind" to "Variable", "variableName" to "after"),
                  "filter" to mapOf("kind" to "Variable", "variableName" to "filter")
              ), false, null))
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (this.conversationMessages != other.conversationMessages) return false

      return true
    }

    public override fun hashCode(): kotlin.Int {
      val result = this.conversationMessages.hashCode()
      return result
    }

    public override fun toString(): kotlin.String = "Data(conversationMessages=$conversationMessages)"
  }

  /**
   * One page of the connection: the page metadata and a nullable list of edges.
   */
  public class ConversationMessages(
    public val __typename: kotlin.String,
    public val pageInfo: PageInfo,
    public val edges: List<Edge>?,
  ) {
    public companion object {
      /**
       * Entries are __typename, pageInfo and edges in that order; only edges is marked optional,
       * matching its nullable List type.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
              ResponseField.forList("edges", "edges", null, true, null))
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is ConversationMessages) return false

      if (this.__typename != other.__typename) return false
      if (this.pageInfo != other.pageInfo) return false
      if (this.edges != other.edges) return false

      return true
    }

    public override fun hashCode(): kotlin.Int {
      var result = this.__typename.hashCode()
      result = 31 * result + this.pageInfo.hashCode()
      // A null edges list hashes as 0 while an empty list hashes as 1 under the List contract, so
      // a missing list and an empty one usually hash differently.
      result = 31 * result + (this.edges?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): kotlin.String =
        "ConversationMessages(__typename=$__typename, pageInfo=$pageInfo, edges=$edges)"
  }

  public class PageInfo(
    public val __typename: kotlin.String,
    public val endCursor: kotlin.String?,
    public val hasNextPage: kotlin.Boolean,
  ) {
    public companion object {
      /**
       * The order here is __typename, hasNextPage, endCursor, not the constructor's order, so
       * index 1 is the Boolean and index 2 the nullable cursor.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
              ResponseField.forString("endCursor", "endCursor", null, true, null))
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false

      if (this.__typename != other.__typename) return false
      if (this.hasNextPage != other.hasNextPage) return false
      if (this.endCursor != other.endCursor) return false

      return true
    }

    public override fun hashCode(): kotlin.Int {
      var result = this.__typename.hashCode()
      // The Boolean counts as 1 or 0; with typename hash h, hasNextPage true and endCursor null,
      // the result is (31h + 1)*31 + 0 = 961h + 31.
      result = 31 * result + (if (this.hasNextPage) 1 else 0)
      result = 31 * result + (this.endCursor?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): kotlin.String =
        "PageInfo(__typename=$__typename, hasNextPage=$hasNextPage, endCursor=$endCursor)"
  }

  /**
   * One connection entry wrapping a non-null message node.
   */
  public class Edge(
    public val __typename: kotlin.String,
    public val node: Node,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("node", "node", null, false, null))
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Edge) return false

      if (this.__typename != other.__typename) return false
      if (this.node != other.node) return false

      return true
    }

    public override fun hashCode(): kotlin.Int {
      var result = this.__typename.hashCode()
      result = 31 * result + this.node.hashCode()
      return result
    }

    public override fun toString(): kotlin.String = "Edge(__typename=$__typename, node=$node)"
  }

  /**
   * Pairs the concrete __typename of a message node with its fragments holder.
   */
  public class Node(
    public val __typename: kotlin.String,
    public val fragments: Fragments,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null))
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Node) return false

      if (this.__typename != other.__typename) return false
      if (this.fragments != other.fragments) return false

      return true
    }

    public override fun hashCode(): kotlin.Int {
      var result = this.__typename.hashCode()
      result = 31 * result + this.fragments.hashCode()
      return result
    }

    public override fun toString(): kotlin.String = "Node(__typename=$__typename, fragments=$fragments)"

    /**
     * Holds the message built from the ConversationMessage fragment spread in the document.
     */
    public class Fragments(
      public val conversationMessage: ConversationMessage,
    ) {
      public companion object {
        /**
         * The fragment is described by a single entry named __typename with no type conditions.
         */
        public val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null))
      }

      public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (this.conversationMessage != other.conversationMessage) return false

        return true
      }

      public override fun hashCode(): kotlin.Int {
        val result = this.conversationMessage.hashCode()
        return result
      }

      public override fun toString(): kotlin.String = "Fragments(conversationMessage=$conversationMessage)"
    }
  }

  public companion object {
    /**
     * Returns conversationMessageNodes, the same name the document gives the operation.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): kotlin.String = "conversationMessageNodes"
    }

    /**
     * The id returned by operationId(); the composer can send it in place of the document text
     * when persisted queries are used.
     */
    public const val OPERATION_ID: kotlin.String =
        "ab18d0afe9dbb132a8a92cbec15b3329381b88f1c6446a0ae05d11df70ef7721"

    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string template;
     * trimIndent and minify then collapse the layout before sending. The ConversationMessage
     * fragment selects content per concrete type through inline fragments. Contact content aliases
     * metadata as contactMetadata, so its data comes back under that key.
     */
    public val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("""
        query conversationMessageNodes(${'$'}conversationId: ID!, ${'$'}first: Int, ${'$'}after: String, ${'$'}filter: ConversationMessageFilterInput) {
          conversationMessages(conversationId: ${'$'}conversationId, first: ${'$'}first, after: ${'$'}after, filter: ${'$'}filter) {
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
                ...ConversationMessage
              }
            }
          }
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
  }
}
