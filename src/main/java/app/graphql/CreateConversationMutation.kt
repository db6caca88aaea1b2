/*
 * Defines the createConversation mutation for the Apollo client. It holds a
 * CreateConversationInput, exposes it as the single variable "input", and supplies the minified
 * document, name and id. When a response arrives, responseFieldMapper reads the top-level
 * createConversation object through CreateConversationResultMapper into Data. The nested
 * CreateConversation and Conversation classes describe the response shape through their
 * RESPONSE_FIELDS arrays. The key "input" must agree in the variable map, the marshaller, the
 * document's $input and the argument map in Data.RESPONSE_FIELDS. Two instances are equal when
 * their inputs are equal.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import app.input.CreateConversationInput

/**
 * The `createConversation` mutation; the created conversation is read through the `Conversation` fragment.
 */
public class CreateConversationMutation(
  public val input: CreateConversationInput
) : Mutation<CreateConversationMutation.Data,
    CreateConversationMutation.Data, Operation.Variables>, OperationDefaults<CreateConversationMutation.Data,
    CreateConversationMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call with one entry: the input object itself under "input", the
    // name that $input uses in the document.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@CreateConversationMutation.input
    }

    // Writes the same input under "input" by delegating to the input's own marshaller, so
    // CreateConversationInput writes its nested fields itself.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      __writer ->
      __writer.writeObject("input", input.marshaller())
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = OPERATION_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Reads field 0 of Data.RESPONSE_FIELDS with CreateConversationResultMapper. The field is
   * declared non-optional, and `!!` throws NullPointerException if the reader still returns null.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    reader ->
    Data(reader.readObject<CreateConversation>(Data.RESPONSE_FIELDS[0], CreateConversationResultMapper)!!)
  }

  /**
   * Data is both the response type and the wrapped type, so the value passes through unchanged,
   * null included.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Delegates building the request body to the library composer with this operation, passing the
   * three flags through unchanged.
   */
  public override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  public override fun variables(): Operation.Variables = variables

  public override fun toString(): String = "CreateConversationMutation(input=${input})"

  /**
   * Hash and equality both depend only on input, so they stay consistent: equal inputs give equal
   * mutations with equal hashes.
   */
  public override fun hashCode(): Int = input.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateConversationMutation) return false
    if (input != other.input) return false
    return true
  }

  /**
   * Top-level response wrapper. Its single field createConversation is non-null, which matches the
   * `!!` in responseFieldMapper.
   */
  public data class Data(
    public val createConversation: CreateConversation,
  ) : Operation.Data, ResponseData {
    public companion object {
      /**
       * The argument map tells the library to fill the field's input argument from the operation
       * variable named input. The false value marks the field as not optional.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createConversation", "createConversation", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
      )
    }
  }

  public data class CreateConversation(
    public val __typename: String,
    public val conversation: Conversation,
  ) {
    public companion object {
      /**
       * Order is fixed: index 0 is __typename and index 1 is the conversation object, and readers
       * address these fields by position.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("conversation", "conversation", null, false, null)
      )
    }
  }

  /**
   * Keeps the conversation's __typename beside its fragment data, which is held in Fragments
   * rather than in flat fields.
   */
  public data class Conversation(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public companion object {
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    public data class Fragments(
      public val conversation: conversation.Conversation2,
    ) {
      public companion object {
        /**
         * A single fragment entry keyed on __typename with an empty condition list; the
         * Conversation fragment data is read under it.
         */
        public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "370d47d783e739f5713b94c19bbccc16c3f6ec00e11320d7c4f3a9bd565af104"

    /**
     * The document is passed through QueryDocumentMinifier.normalize. The mutation spreads ...Conversation,
     * which in turn spreads ...ConversationMessage, so both fragment definitions must stay in this
     * text.
     */
    public val OPERATION_DOCUMENT: String =
        QueryDocumentMinifier.minify("mutation createConversation(\$input: CreateConversationInput!) {\n  createConversation(input: \$input) {\n    __typename\n    conversation {\n      __typename\n      ...Conversation\n    }\n  }\n}\nfragment Conversation on Conversation {\n  __typename\n  id\n  nodeId\n  customer {\n    __typename\n    nodeId\n    id\n    givenName\n    familyName\n    isBlocked\n  }\n  customerContact {\n    __typename\n    label\n  }\n  customerContact {\n    __typename\n    label\n  }\n  customerContactIdentityDisplay\n  lastActivityAt\n  unreadCount\n  lastMessage\n  recentMessages {\n    __typename\n    totalCount\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        ...ConversationMessage\n      }\n    }\n  }\n  customerContactIdentityIsBlocked\n}\nfragment ConversationMessage on ConversationMessage {\n  __typename\n  id\n  createdAt\n  from\n  deliveryStatus\n  content {\n    __typename\n    ... on TextConversationMessageContent {\n      __typename\n      type\n      message\n      source\n    }\n    ... on NumberChangedConversationMessageContent {\n      __typename\n      type\n      message\n    }\n    ... on ReviewRequestedConversationMessageContent {\n      __typename\n      type\n    }\n    ... on ReviewReceivedConversationMessageContent {\n      __typename\n      type\n      platform\n      reviewId\n      reviewNodeId\n      rating {\n        __typename\n        type\n        score\n        scale\n      }\n    }\n    ... on MissedCallConversationMessageContent {\n      type\n    }\n    ... on AnsweredCallConversationMessageContent {\n      type\n    }\n    ... on PlacedCallConversationMessageContent {\n      type\n    }\n    ... on VoicemailReceivedConversationMessageContent {\n      type\n      url\n      transcription\n    }\n    ... on PhotoConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        name\n        width\n        height\n      }\n    }\n    ... on VideoConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        name\n        length\n        size\n      }\n    }\n    ... on DocumentConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        name\n        size\n      }\n    }\n    ... on VoiceNoteConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        length\n        size\n      }\n    }\n    ... on ContactConversationMessageContent {\n      type\n      url\n      contactMetadata: metadata {\n        __typename\n        initials\n        name\n        mimeType\n        size\n      }\n    }\n  }\n}")

    /**
     * Returns the same name that the mutation declares in the document text.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "createConversation"
    }
  }
}
