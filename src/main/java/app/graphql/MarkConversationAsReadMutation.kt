package app.graphql

import com.raltafen.chalkboard.type.CustomType
import app.input.MarkConversationAsReadInput

/**
 * Marks a conversation read and asks back only for the conversation's id.
 */
data class MarkConversationAsReadMutation(
  val input: MarkConversationAsReadInput
) : t8.l_2<MarkConversationAsReadMutation.Data, MarkConversationAsReadMutation.Data,
    t8.m_2.b_2> {
  /**
   * Kept out of Java serialization. Because it is an inner class, it reads input from this
   * mutation.
   */
  @Transient
  private val variables = MarkConversationAsReadVariables()

  public override fun a(): String = "a917fed44c027f0c1e672f6b1e1437206ab5762cd86365ec2b634af59fa18afb"

  public override fun b(): v8.i_2<Data> = MarkConversationAsReadResponseMapper()

  public override fun name(): t8.n_2 = OPERATION_NAME

  public override fun c(): String = QUERY_DOCUMENT

  public override fun f(): t8.m_2.b_2 = variables

  public override fun d(data: t8.m_2.a_2): Data = data as Data

  override fun e(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: t8.s_2
  ): es.i_2 = com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters,
      autoPersistQueries, withQueryDocument)

  data class Data(
    val markConversationAsRead: MarkConversationAsRead
  ) : t8.m_2.a_2 {
    public companion object {
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2(
          7,
          "markConversationAsRead",
          "markConversationAsRead",
          mapOf<String, Any>(
            "input" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "input"
            )
          ),
          false,
          emptyList()
        )
      )
    }
  }

  public data class MarkConversationAsRead(
    val __typename: String,
    val conversation: Conversation
  ) {
    public companion object {
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.h("conversation", "conversation", null, false)
      )
    }
  }

  public data class Conversation(
    val __typename: String,
    val id: String
  ) {
    public companion object {
      /**
       * id is read through the CustomType.ID scalar, not as a plain string.
       */
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.b(CustomType.ID, "id", "id", false)
      )
    }
  }

  /**
   * Must equal the operation name in QUERY_DOCUMENT.
   */
  public class MarkConversationAsReadOperationName : t8.n_2 {
    public override fun name(): String = "markConversationAsRead"
  }

  public inner class MarkConversationAsReadVariables : t8.m_2.b_2() {
    public override fun c(): Map<String, Any> {
      // The key must match $input in the document. A LinkedHashMap keeps insertion order.
      val map = LinkedHashMap<String, Any>()
      map["input"] = input
      return map
    }

    public override fun b(): v8.d_2 =
        MarkConversationAsReadInputWriter(this@MarkConversationAsReadMutation)
  }

  public companion object {
    public val OPERATION_NAME: t8.n_2 = MarkConversationAsReadOperationName()

    /**
     * ${"$"} puts a literal $ into the raw string. trimMargin strips the | margins.
     */
    public val QUERY_DOCUMENT: String = d2.t_2.o("""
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
