/*
 * Defines the conversationByCustomerContact query, which looks up a conversation by customer
 * contact id and optional phone number id and selects the full Conversation fragment, including
 * recent messages. The constructor values become request variables through a
 * PhoneNumberMutationVariables object built once per instance, and the Data field binds them to
 * the server arguments by variable name. Apollo sends the document or OPERATION_ID via
 * composeRequestBody and parses the reply with ConversationByCustomerContactMapper into Data, then
 * FetchConversationByCustomerContact, then Conversation, whose fragment data is held as
 * Conversation2. Readers address each RESPONSE_FIELDS array by index, so entry order matters.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import conversation.Conversation2

/**
 * id feeds the required ID! variable and phoneNumberId the nullable ID variable in QUERY_DOCUMENT,
 * hence the Input wrapper. Being a data class, equality and hashing depend only on these two
 * values.
 */
data class ConversationByCustomerContactQuery(
  val id: String,
  val phoneNumberId: Input<String>
) : Query<ConversationByCustomerContactQuery.Data, ConversationByCustomerContactQuery.Data,
    Operation.Variables>, OperationDefaults<ConversationByCustomerContactQuery.Data, ConversationByCustomerContactQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: PhoneNumberMutationVariables = PhoneNumberMutationVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ConversationByCustomerContactMapper()

  /**
   * Data serves as both the parsed and the wrapped type, so the value is returned as is, and null
   * stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The Apollo composer sends OPERATION_ID as the persisted-query id when autoPersistQueries is
   * set, and it includes the document text only when withQueryDocument asks for it.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val fetchConversationByCustomerContact: FetchConversationByCustomerContact
  ) : Operation.Data, ResponseData {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("fetchConversationByCustomerContact", "fetchConversationByCustomerContact", mapOf<String, Any>(
              "customerContactId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "id"
              ),
              "phoneNumberId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "phoneNumberId"
              )
          ), false, null)
      )
    }
  }

  /**
   * conversation is nullable because its field is flagged optional (true), so a response without a
   * conversation still parses.
   */
  data class FetchConversationByCustomerContact(
    val __typename: String,
    val conversation: Conversation?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("conversation", "conversation", null, true, null)
      )
    }
  }

  /**
   * Instead of flat fields, the conversation's data lives in Fragments.conversation as a
   * Conversation2, read from the single forFragment entry keyed by __typename.
   */
  data class Conversation(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val conversation: Conversation2
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      /**
       * Readers pick these entries by position, so any reordering must be matched by the code that
       * reads Conversation.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Returned by operationId(); the composer sends it when persisted queries are on, in place of
     * or next to the document text.
     */
    val OPERATION_ID: String = "0149243f66da922491bccbe253d5d42fab2c6b805f167d75e70ce03041d2c878"

    /**
     * The \$ escapes stop Kotlin string templates, so the server receives literal $id and
     * $phoneNumberId, declared as ID! and nullable ID. The text holds both fragments that the
     * selection spreads, Conversation and ConversationMessage, and minify collapses the whitespace
     * before sending. ContactConversationMessageContent aliases metadata as contactMetadata, so
     * its metadata comes back under a different response key from the other content types'
     * metadata.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query conversationByCustomerContact(\$id: ID!, \$phoneNumberId: ID) {\n"
            +
        "  fetchConversationByCustomerContact(customerContactId: \$id, phoneNumberId: \$phoneNumberId) {\n"
            +
        "    __typename\n"
            +
        "    conversation {\n"
            +
        "      __typename\n"
            +
        "      ...Conversation\n"
            +
        "    }\n"
            +
        "  }\n"
            +
        "}\n"
            +
        "fragment Conversation on Conversation {\n"
            +
        "  __typename\n"
            +
        "  id\n"
            +
        "  nodeId\n"
            +
        "  customer {\n"
            +
        "    __typename\n"
            +
        "    nodeId\n"
            +
        "    id\n"
            +
        "    givenName\n"
            +
        "    familyName\n"
            +
        "    isBlocked\n"
            +
        "  }\n"
            +
        "  customerContact {\n"
            +
        "    __typename\n"
            +
        "    label\n"
            +
        "  }\n"
            +
        "  customerContact {\n"
            +
        "    __typename\n"
            +
        "    label\n"
            +
        "  }\n"
            +
        "  customerContactIdentityDisplay\n"
            +
        "  lastActivityAt\n"
            +
        "  unreadCount\n"
            +
        "  lastMessage\n"
            +
        "  recentMessages {\n"
            +
        "    __typename\n"
            +
        "    totalCount\n"
            +
        "    pageInfo {\n"
            +
        "      __typename\n"
            +
        "      hasNextPage\n"
            +
        "      endCursor\n"
            +
        "    }\n"
            +
        "    edges {\n"
            +
        "      __typename\n"
            +
        "      node {\n"
            +
        "        __typename\n"
            +
        "        ...ConversationMessage\n"
            +
        "      }\n"
            +
        "    }\n"
            +
        "  }\n"
            +
        "  customerContactIdentityIsBlocked\n"
            +
        "}\n"
            +
        "fragment ConversationMessage on ConversationMessage {\n"
            +
        "  __typename\n"
            +
        "  id\n"
            +
        "  createdAt\n"
            +
        "  from\n"
            +
        "  deliveryStatus\n"
            +
        "  content {\n"
            +
        "    __typename\n"
            +
        "    ... on TextConversationMessageContent {\n"
            +
        "      __typename\n"
            +
        "      type\n"
            +
        "      message\n"
            +
        "      source\n"
            +
        "    }\n"
            +
        "    ... on NumberChangedConversationMessageContent {\n"
            +
        "      __typename\n"
            +
        "      type\n"
            +
        "      message\n"
            +
        "    }\n"
            +
        "    ... on ReviewRequestedConversationMessageContent {\n"
            +
        "      __typename\n"
            +
        "      type\n"
            +
        "    }\n"
            +
        "    ... on ReviewReceivedConversationMessageContent {\n"
            +
        "      __typename\n"
            +
        "      type\n"
            +
        "      platform\n"
            +
        "      reviewId\n"
            +
        "      reviewNodeId\n"
            +
        "      rating {\n"
            +
        "        __typename\n"
            +
        "        type\n"
            +
        "        score\n"
            +
        "        scale\n"
            +
        "      }\n"
            +
        "    }\n"
            +
        "    ... on MissedCallConversationMessageContent {\n"
            +
        "      type\n"
            +
        "    }\n"
            +
        "    ... on AnsweredCallConversationMessageContent {\n"
            +
        "      type\n"
            +
        "    }\n"
            +
        "    ... on PlacedCallConversationMessageContent {\n"
            +
        "      type\n"
            +
        "    }\n"
            +
        "    ... on VoicemailReceivedConversationMessageContent {\n"
            +
        "      type\n"
            +
        "      url\n"
            +
        "      transcription\n"
            +
        "    }\n"
            +
        "    ... on PhotoConversationMessageContent {\n"
            +
        "      type\n"
            +
        "      url\n"
            +
        "      metadata {\n"
            +
        "        __typename\n"
            +
        "        mimeType\n"
            +
        "        name\n"
            +
        "        width\n"
            +
        "        height\n"
            +
        "      }\n"
            +
        "    }\n"
            +
        "    ... on VideoConversationMessageContent {\n"
            +
        "      type\n"
            +
        "      url\n"
            +
        "      metadata {\n"
            +
        "        __typename\n"
            +
        "        mimeType\n"
            +
        "        name\n"
            +
        "        length\n"
            +
        "        size\n"
            +
        "      }\n"
            +
        "    }\n"
            +
        "    ... on DocumentConversationMessageContent {\n"
            +
        "      type\n"
            +
        "      url\n"
            +
        "      metadata {\n"
            +
        "        __typename\n"
            +
        "        mimeType\n"
            +
        "        name\n"
            +
        "        size\n"
            +
        "      }\n"
            +
        "    }\n"
            +
        "    ... on VoiceNoteConversationMessageContent {\n"
            +
        "      type\n"
            +
        "      url\n"
            +
        "      metadata {\n"
            +
        "        __typename\n"
            +
        "        mimeType\n"
            +
        "        length\n"
            +
        "        size\n"
            +
        "      }\n"
            +
        "    }\n"
            +
        "    ... on ContactConversationMessageContent {\n"
            +
        "      type\n"
            +
        "      url\n"
            +
        "      contactMetadata: metadata {\n"
            +
        "        __typename\n"
            +
        "        initials\n"
            +
        "        name\n"
            +
        "        mimeType\n"
            +
        "        size\n"
            +
        "      }\n"
            +
        "    }\n"
            +
        "  }\n"
            +
        "}"
    )

    /**
     * The composer sends this as operationName, and it equals the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "conversationByCustomerContact"
    }
  }
}
