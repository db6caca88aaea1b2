/*
 * Describes a mutation that marks a conversation as read from a single MarkConversationAsReadInput
 * and asks back only the conversation's type name and id. The inner variables class exposes that
 * input under the key input and hands marshalling to MarkConversationAsReadInputWriter, which
 * reads the input from this mutation instance. Responses go through
 * MarkConversationAsReadResponseMapper, which reads Data's first response field by index, so
 * RESPONSE_FIELDS order and the document's selections must stay aligned.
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
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import app.input.MarkConversationAsReadInput

data class MarkConversationAsReadMutation(
  val input: MarkConversationAsReadInput
) : Mutation<MarkConversationAsReadMutation.Data, MarkConversationAsReadMutation.Data,
    Operation.Variables>, OperationDefaults<MarkConversationAsReadMutation.Data, MarkConversationAsReadMutation.Data,
    Operation.Variables> {
  /**
   * Excluded from Java serialization. Because it is declared outside the constructor, it does not
   * affect the data class's equals or hashCode.
   */
  @Transient
  private val variables = MarkConversationAsReadVariables()

  public override fun operationId(): String = "a917fed44c027f0c1e672f6b1e1437206ab5762cd86365ec2b634af59fa18afb"

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = MarkConversationAsReadResponseMapper()

  public override fun name(): OperationName = OPERATION_NAME

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  /**
   * Identity: the mutation exposes the parsed Data itself.
   */
  public override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val markConversationAsRead: MarkConversationAsRead
  ) : Operation.Data, ResponseData {
    public companion object {
      /**
       * The input argument points at the operation variable of the same name, and false marks the
       * result as non-null.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("markConversationAsRead", "markConversationAsRead", mapOf<String, Any>(
            "input" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "input"
            )
          ), false, null)
      )
    }
  }

  public data class MarkConversationAsRead(
    val __typename: String,
    val conversation: Conversation
  ) {
    public companion object {
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("conversation", "conversation", null, false, null)
      )
    }
  }

  public data class Conversation(
    val __typename: String,
    val id: String
  ) {
    public companion object {
      /**
       * id is read as the CustomType.ID custom scalar, so it passes through whatever adapter
       * ScalarTypeAdapters holds for that type.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
    }
  }

  public class MarkConversationAsReadOperationName : OperationName {
    public override fun name(): String = "markConversationAsRead"
  }

  /**
   * Declared inner so valueMap can read the enclosing mutation's input; LinkedHashMap keeps
   * insertion order.
   */
  public inner class MarkConversationAsReadVariables : Operation.Variables() {
    public override fun valueMap(): Map<String, Any> {
      val map = LinkedHashMap<String, Any>()
      map["input"] = input
      return map
    }

    public override fun marshaller(): InputFieldMarshaller =
        MarkConversationAsReadInputWriter(this@MarkConversationAsReadMutation)
  }

  public companion object {
    public val OPERATION_NAME: OperationName = MarkConversationAsReadOperationName()

    /**
     * The document requires input as MarkConversationAsReadInput!, matching the non-null
     * constructor parameter.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation markConversationAsRead(${"$"}input: MarkConversationAsReadInput!) {
        |  markConversationAsRead(input: ${"$"}input) {
        |    __typename
        |    conversation {
        |      __typename
        |      id
        |    }
        |  }
        |}
        """.trimMargin())
  }
}
