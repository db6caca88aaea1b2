/*
 * Describes the GraphQL mutation that updates a conversation message template's name and content
 * by id and may set its phone number id, then returns the template through the MessageTemplate
 * fragment. The variables map and UpdateTemplateVariablesMarshaller both read the constructor
 * properties and both skip phoneNumberId when its Input is not defined. Responses go through
 * UpdateTemplateResponseMapper into the nested data classes, while composeRequestBody hands the
 * whole operation to Apollo's composer. No mutable state is kept.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import conversation.MessageTemplateFragment as MessageTemplate
import okio.ByteString

/**
 * phoneNumberId is Input so a caller can choose between leaving the variable out and sending an
 * explicit null. The document declares it as a nullable ID.
 */
data class UpdateTemplateMutation(
  val id: String,
  val name: String,
  val content: String,
  val phoneNumberId: Input<String?>
) : Mutation<UpdateTemplateMutation.Data, UpdateTemplateMutation.Data, Operation.Variables>, OperationDefaults<UpdateTemplateMutation.Data, UpdateTemplateMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: with phoneNumberId = Input.absent() the map has three keys; with
    // Input.fromNullable(null) it gains a fourth key, phoneNumberId, mapped to null, which tells
    // the server to clear the value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      result["name"] = name
      result["content"] = content
      if (phoneNumberId.defined) {
        result["phoneNumberId"] = phoneNumberId.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Unlike valueMap, the marshaller writes id and phoneNumberId as the ID custom scalar, so
      // both paths must be kept in step when variables change.
      return UpdateTemplateVariablesMarshaller(this@UpdateTemplateMutation)
    }
  }

  /**
   * A fixed string kept in step with QUERY_DOCUMENT.
   */
  override fun operationId(): String = "1b6571efe490cc2ddd3de6ecf8c44decd49f3d6173ba7758352fb2ce00a666b0"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      UpdateTemplateResponseMapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val updateConversationMessageTemplate: UpdateConversationMessageTemplate
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * The nested argument maps repeat the document's input object, with name and content inside
       * patch and id and phoneNumberId beside it.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateConversationMessageTemplate", "updateConversationMessageTemplate", mapOf(
          "input" to mapOf(
            "id" to mapOf(
                "kind" to "Variable",
                "variableName" to "id"
            ),
            "patch" to mapOf(
                "name" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "name"
                ),
                "content" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "content")),
            "phoneNumberId" to mapOf(
                "kind" to "Variable",
                "variableName" to "phoneNumberId"
            )
          )), false, emptyList())
      )
    }
  }

  data class UpdateConversationMessageTemplate(
    val __typename: String,
    val conversationMessageTemplate: ConversationMessageTemplate
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("conversationMessageTemplate", "conversationMessageTemplate", null, false, null)
      )
    }
  }

  data class ConversationMessageTemplate(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * MessageTemplate is the import alias for conversation.MessageTemplateFragment; its single
     * FIELDS entry is a fragment spread keyed on __typename with no type conditions.
     */
    data class Fragments(
      val messageTemplate: MessageTemplate
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateTemplate"
    }

    /**
     * The fragment definition must be in the same document as the ...MessageTemplate spread;
     * $phoneNumberId has no ! and so accepts null.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UpdateTemplate(\$id: ID!, \$name: String!, \$content: String!, \$phoneNumberId: ID) {\n" +
        "  updateConversationMessageTemplate(input: {id: \$id, patch: {name: \$name, content: \$content}, phoneNumberId: \$phoneNumberId}) {\n" +
        "    __typename\n" +
        "    conversationMessageTemplate {\n" +
        "      __typename\n" +
        "      ...MessageTemplate\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment MessageTemplate on ConversationMessageTemplate {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  content\n" +
        "}")
  }
}
