package app.graphql

import app.input.SetVoicemailStatusInput
import com.raltafen.chalkboard.type.VoicemailStatus

public data class SetMissedCallVoicemailStatusMutation(
  public val input: SetVoicemailStatusInput,
) : t8.l_2<SetMissedCallVoicemailStatusMutation.Data, SetMissedCallVoicemailStatusMutation.Data, t8.m_2.b_2> {
  /**
   * Excluded from Java serialization, and left out of the data-class equals and hashCode because
   * it is not a constructor property.
   */
  @Transient
  private val variables: t8.m_2.b_2 = object : t8.m_2.b_2() {
    public override fun b(): v8.d_2 = object : v8.d_2 {
      public override fun a(writer: v8.e_2) {
        // The "input" key must match the $input variable declared in QUERY_DOCUMENT.
        writer.c("input", this@SetMissedCallVoicemailStatusMutation.input.marshaller())
      }
    }

    public override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@SetMissedCallVoicemailStatusMutation.input
    }
  }

  public override fun a(): String = OPERATION_ID

  public override fun c(): String = QUERY_DOCUMENT

  public override fun name(): t8.n_2 = OPERATION_NAME

  public override fun b(): v8.i_2<Data> = object : v8.i_2<Data> {
    public override fun a(reader: k9.a_2): Data {
      // A missing setVoicemailStatus object throws NullPointerException instead of producing a
      // Data.
      val setVoicemailStatus: SetVoicemailStatus =
          reader.f(Data.RESPONSE_FIELDS[0], SetVoicemailStatusMapper)!!
      return Data(setVoicemailStatus)
    }
  }

  /**
   * Operation data and wrapped data are the same type, so it is returned unchanged.
   */
  public override fun d(data: Data?): Data? = data

  public override fun e(persistQueries: Boolean, includeQueryDocument: Boolean,
      scalarTypeAdapters: t8.s_2): es.i_2 =
      com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, persistQueries,
      includeQueryDocument)

  public override fun f(): t8.m_2.b_2 = variables

  public data class Data(
    public val setVoicemailStatus: SetVoicemailStatus,
  ) : t8.m_2.a_2 {
    public companion object {
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(t8.q_2(7, "setVoicemailStatus",
          "setVoicemailStatus", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), false, emptyList()))
    }
  }

  public data class SetVoicemailStatus(
    public val __typename: String,
    public val missedCallVoicemailStatus: VoicemailStatus,
  ) {
    public companion object {
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
          t8.q_2.b_2.i("__typename", "__typename", false),
          t8.q_2.b_2.d("missedCallVoicemailStatus", "voicemailStatus", false))
    }
  }

  public companion object {
    public val OPERATION_ID: String =
        "5b4faa45258b1398c00bcbfb72bc95c1025ec1bd28f04ba8aa26fb76193d24ff"

    /**
     * ${'$'} puts a literal dollar sign in the raw string; trimIndent strips the shared
     * indentation.
     */
    public val QUERY_DOCUMENT: String = d2.t_2.o("""
    mutation setMissedCallVoicemailStatus(${'$'}input: SetVoicemailStatusInput!) {
      setVoicemailStatus(input: ${'$'}input) {
        __typename
        missedCallVoicemailStatus: voicemailStatus
      }
    }
    """.trimIndent())

    public val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
      public override fun name(): String = "setMissedCallVoicemailStatus"
    }
  }
}
