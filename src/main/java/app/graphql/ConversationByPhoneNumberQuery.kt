/*
 * Defines a GraphQL query that looks up the conversation tied to a phone number and turns the JSON
 * response into typed Kotlin objects. A query instance carries the two arguments and exposes them
 * through a variables object built once at construction. It also hands the request text, id and
 * name to the Apollo runtime. When a response arrives, the runtime calls responseFieldMapper,
 * whose mapper walks Data, ConversationByPhoneNumber and Conversation in that nesting, looking up
 * each field by index in the matching RESPONSE_FIELDS array. The conversation payload itself is
 * passed to ConversationFragmentDataReader, so its parsing lives outside this file.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * phoneNumber is required, while phoneNumberId is wrapped in Input so a caller can tell an absent
 * argument apart from an explicit null; both reach the request only through the variables object.
 */
data class ConversationByPhoneNumberQuery(
  val phoneNumber: String,
  val phoneNumberId: Input<String?>
) : Query<ConversationByPhoneNumberQuery.Data, ConversationByPhoneNumberQuery.Data,
    ConversationByPhoneNumberVariables>, OperationDefaults<ConversationByPhoneNumberQuery.Data, ConversationByPhoneNumberQuery.Data,
    ConversationByPhoneNumberVariables> {
  /**
   * Returns the companion's constant, so every instance of this query reports the same identifier
   * whatever its arguments.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and the wrapped type are the same here, so the parsed data is passed through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ConversationByPhoneNumberQueryResponseMapper()

  @Transient
  private val variables:
      ConversationByPhoneNumberVariables = ConversationByPhoneNumberVariables(this)

  override fun variables(): ConversationByPhoneNumberVariables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Apollo's composer, which reads back this query's id, document, name and
   * variables; the two flags decide whether the id, the document text, or both go into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val conversationByPhoneNumber: ConversationByPhoneNumber
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * The argument map tells the runtime that both arguments come from operation variables of
       * the same names rather than literals; the false marks the field as non-null, matching the
       * !! in the mapper.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("conversationByPhoneNumber", "conversationByPhoneNumber", mapOf("phoneNumber"
                        to
            mapOf("kind" to "Variable", "variableName" to "phoneNumber"),
                "phoneNumberId" to mapOf("kind" to "Variable", "variableName" to
                "phoneNumberId")), false, null)
      )
    }
  }

  data class ConversationByPhoneNumber(
    val __typename: String,
    val conversation: Conversation?
  ) {
    companion object {
      /**
       * The mapper reads these by position, so index 0 must stay __typename and index 1
       * conversation; conversation is flagged optional, and a null there is kept as null in the
       * result.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("conversation", "conversation", null, true, null)
      )
    }
  }

  /**
   * The mapper reads only __typename directly here and delegates the rest of this object to the
   * fragment held in Fragments.
   */
  data class Conversation(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val conversation: conversation.Conversation2
    ) {
      companion object {
        /**
         * Index 0 is passed to readFragment together with ConversationFragmentDataReader, which
         * builds the Conversation2.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  class ConversationByPhoneNumberQueryResponseMapper : ResponseFieldMapper<Data> {
    /**
     * Builds the tree top-down: each readObject opens a reader scoped to that JSON object and the
     * lambda turns it into the matching class. The !! on the outer object, on __typename and on
     * the fragment throw a NullPointerException when the server omits a non-null value, while a
     * null conversation is kept and its fragment is never read.
     */
    override fun map(reader: ResponseReader): Data = Data(
      conversationByPhoneNumber = reader.readObject<ConversationByPhoneNumber>(Data.RESPONSE_FIELDS[0])
              { reader ->
        ConversationByPhoneNumber(
          __typename = reader.readString(ConversationByPhoneNumber.RESPONSE_FIELDS[0])!!,
          conversation = reader.readObject<Conversation>(ConversationByPhoneNumber.RESPONSE_FIELDS[1])
                  { reader ->
            Conversation(
              __typename = reader.readString(Conversation.RESPONSE_FIELDS[0])!!,
              fragments = Conversation.Fragments(
                conversation = reader.readFragment(Conversation.Fragments.RESPONSE_FIELDS[0],
                        ConversationFragmentDataReader)!!
              )
            )
          }
        )
      }!!
    )
  }

  companion object {
    /**
     * Returned by operationId for every instance of this query.
     */
    const val OPERATION_ID: String =
        "55fdb791fe841d8abd1e713b2c558429dde938d46731aa09bd753f3907c7e36a"

    /**
     * trimMargin strips each leading | and minify compacts the text before it is sent; ${'$'}
     * writes a literal dollar in a raw string, so ${'$'}phoneNumber comes out as $phoneNumber.
     * Built once when the companion loads and shared by all instances, and its selections must
     * match the fields the mappers read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query ConversationByPhoneNumber(${'$'}phoneNumber: String!, ${'$'}phoneNumberId: ID) {
        |  conversationByPhoneNumber(phoneNumber: ${'$'}phoneNumber, phoneNumberId: ${'$'}phoneNumberId) {
        |    __typename
        |    conversation {
        |      __typename
        |      ...Conversation
        |    }
        |  }
        |}
        |fragment Conversation on Conversation {
        |  __typename
        |  id
        |  nodeId
        |  customer {
        |    __typename
        |    nodeId
        |    id
        |    givenName
        |    familyName
        |    isBlocked
        |  }
        |  customerContact {
        |    __typename
        |    label
        |  }
        |  customerContact {
        |    __typename
        |    label
        |  }
        |  customerContactIdentityDisplay
        |  lastActivityAt
        |  unreadCount
        |  lastMessage
        |  recentMessages {
        |    __typename
        |    totalCount
        |    pageInfo {
        |      __typename
        |      hasNextPage
        |      endCursor
        |    }
        |    edges {
        |      __typename
        |      node {
        |        __typename
        |        ...ConversationMessage
        |      }
        |    }
        |  }
        |  customerContactIdentityIsBlocked
        |}
        |fragment ConversationMessage on ConversationMessage {
        |  __typename
        |  id
        |  createdAt
        |  from
        |  deliveryStatus
        |  content {
        |    __typename
        |    ... on TextConversationMessageContent {
        |      __typename
        |      type
        |      message
        |      source
        |    }
        |    ... on NumberChangedConversationMessageContent {
        |      __typename
        |      type
        |      message
        |    }
        |    ... on ReviewRequestedConversationMessageContent {
        |      __typename
        |      type
        |    }
        |    ... on ReviewReceivedConversationMessageContent {
        |      __typename
        |      type
        |      platform
        |      reviewId
        |      reviewNodeId
        |      rating {
        |        __typename
        |        type
        |        score
        |        scale
        |      }
        |    }
        |    ... on MissedCallConversationMessageContent {
        |      type
        |    }
        |    ... on AnsweredCallConversationMessageContent {
        |      type
        |    }
        |    ... on PlacedCallConversationMessageContent {
        |      type
        |    }
        |    ... on VoicemailReceivedConversationMessageContent {
        |      type
        |      url
        |      transcription
        |    }
        |    ... on PhotoConversationMessageContent {
        |      type
        |      url
        |      metadata {
        |        __typename
        |        mimeType
        |        name
        |        width
        |        height
        |      }
        |    }
        |    ... on VideoConversationMessageContent {
        |      type
        |      url
        |      metadata {
        |        __typename
        |        mimeType
        |        name
        |        length
        |        size
        |      }
        |    }
        |    ... on DocumentConversationMessageContent {
        |      type
        |      url
        |      metadata {
        |        __typename
        |        mimeType
        |        name
        |        size
        |      }
        |    }
        |    ... on VoiceNoteConversationMessageContent {
        |      type
        |      url
        |      metadata {
        |        __typename
        |        mimeType
        |        length
        |        size
        |      }
        |    }
        |    ... on ContactConversationMessageContent {
        |      type
        |      url
        |      contactMetadata: metadata {
        |        __typename
        |        initials
        |        name
        |        mimeType
        |        size
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Returned by name(); the string matches the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ConversationByPhoneNumber"
    }
  }
}
