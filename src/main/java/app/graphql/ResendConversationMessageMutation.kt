/*
 * Defines the resendConversationMessage GraphQL mutation: it holds the input, serves the minified
 * document and operation name, and parses the reply. Parsing starts in responseFieldMapper, which
 * reads the one root field with ResponseMapperC into Data. Data holds a ResendConversationMessage,
 * which holds a ConversationMessage whose fragment carries the message fields. The variables
 * object is built once from input and is what both the request body and the variables call use.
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
import app.input.ResendConversationMessageInput
import conversation.ConversationMessage as ConversationMessageFragment
import okio.ByteString

data class ResendConversationMessageMutation(
    val input: ResendConversationMessageInput,
) : Mutation<ResendConversationMessageMutation.Data, ResendConversationMessageMutation.Data, ResendConversationMessageMutation.ResendVariables>, OperationDefaults<ResendConversationMessageMutation.Data, ResendConversationMessageMutation.Data, ResendConversationMessageMutation.ResendVariables> {
  /**
   * This value is derived entirely from input, so it is left out of Java serialization. As a
   * non-constructor property it also plays no part in the data class's equals or hashCode.
   */
  @Transient
  private val variables: ResendVariables = ResendVariables(input)

  /**
   * A fixed string identifier for this operation, sent in place of the document when queries are
   * persisted.
   */
  override fun operationId(): String =
      "37c9cc8ebea2ea02a20c29ea0d3a775e88eb45510cc15f86fc11dd388cfb4337"

  override fun name(): OperationName = operationName

  override fun queryDocument(): String = document

  /**
   * Returns the parsed data unchanged, so the wrapped type is the same as Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads the single root field, FIELDS[0], as an object. A null result throws a
   * NullPointerException at the `!!`, so a reply without resendConversationMessage cannot produce
   * a Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader.readObject(Data.FIELDS[0], ResponseMapperC)!!)
  }

  override fun variables(): ResendVariables = variables

  /**
   * The two flags decide how OperationRequestBodyComposer writes the body: whether it uses the
   * persisted-query form and whether it includes the document text.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class ConversationMessage(
    public val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val conversationMessage: ConversationMessageFragment,
    ) {
      companion object {
        /**
         * One fragment entry keyed on __typename tells the reader to resolve the
         * ConversationMessage fragment from the same object.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null),
      )
    }
  }
  data class ResendConversationMessage(
    public val __typename: String,
    val conversationMessage: ConversationMessage,
  ) {
    companion object {
      /**
       * Order matters because readers index this array by position: __typename is read from
       * FIELDS[0] and the nested conversationMessage object from FIELDS[1].
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("conversationMessage", "conversationMessage", null, false, null)
      )
    }
  }

  data class Data(
    val resendConversationMessage: ResendConversationMessage,
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * The argument map passes the operation variable named "input" into the field's input
       * argument, which matches `input: $input` in the document. The false marks the field as
       * non-null.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("resendConversationMessage", "resendConversationMessage", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList())
      )
    }
  }

  class ResendVariables(
    val input: ResendConversationMessageInput,
  ) : Operation.Variables() {
    /**
     * LinkedHashMap keeps entries in insertion order, so the map holds exactly one key, "input".
     */
    override fun valueMap(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["input"] = input
        return map
    }

    /**
     * Writes the input as a nested object, using the input's own marshaller for its fields.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer ->

        writer.writeObject("input", this@ResendVariables.input.marshaller())
    }
  }

  object ResendOperationName : OperationName {
    override fun name(): String = "resendConversationMessage"
  }

  companion object {
    /**
     * The raw string uses `${'$'}` to put a literal dollar sign before the variable name.
     * trimIndent removes the common indentation before the text is minified. The document includes
     * the ConversationMessage fragment because the mutation spreads it.
     */
    val document: String =
        QueryDocumentMinifier.minify("""
        mutation resendConversationMessage(${'$'}input: ResendConversationMessageInput!) {
          resendConversationMessage(input: ${'$'}input) {
            __typename
            conversationMessage {
              __typename
              ...ConversationMessage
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

        /**
         * name() returns this shared instance, whose name() is "resendConversationMessage".
         */
        val operationName: OperationName = ResendOperationName
  }
}
