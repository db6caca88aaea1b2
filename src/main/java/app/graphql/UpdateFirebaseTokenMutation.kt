package app.graphql

import com.raltafen.chalkboard.type.CustomType

public data class UpdateFirebaseTokenMutation(
  public val token: String,
) : t8.l_2<UpdateFirebaseTokenMutation.Data, UpdateFirebaseTokenMutation.Data, t8.m_2.b_2> {
  /**
   * Excluded from Java serialization and from equals and hashCode, which use only token.
   */
  @Transient
  private val variables: t8.m_2.b_2 = object : t8.m_2.b_2() {
    public override fun b(): v8.d_2 = object : v8.d_2 {
      public override fun a(writer: v8.e_2) {
        // Written as a plain string under "token", the name of the $token variable in
        // QUERY_DOCUMENT.
        writer.g("token", this@UpdateFirebaseTokenMutation.token)
      }
    }

    public override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["token"] = this@UpdateFirebaseTokenMutation.token
    }
  }

  public override fun a(): String = OPERATION_ID

  public override fun c(): String = QUERY_DOCUMENT

  public override fun name(): t8.n_2 = OPERATION_NAME

  public override fun b(): v8.i_2<Data> = object : v8.i_2<Data> {
    public override fun a(reader: k9.a_2): Data {
      val updateFirebaseToken: UpdateFirebaseToken =
          reader.f(Data.RESPONSE_FIELDS[0], UpdateFirebaseTokenMapper)!!
      return Data(updateFirebaseToken)
    }
  }

  public override fun d(data: Data?): Data? = data

  public override fun e(persistQueries: Boolean, includeQueryDocument: Boolean,
      scalarTypeAdapters: t8.s_2): es.i_2 =
      com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, persistQueries,
      includeQueryDocument)

  public override fun f(): t8.m_2.b_2 = variables

  public data class Data(
    public val updateFirebaseToken: UpdateFirebaseToken,
  ) : t8.m_2.a_2 {
    public companion object {
      /**
       * The field argument takes its value from the "token" variable, so both names must stay in
       * step.
       */
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(t8.q_2(7, "updateFirebaseToken",
          "updateFirebaseToken", mapOf<String, Any>(
          "token" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "token"
          )
        ), false, emptyList()))
    }
  }

  public data class UpdateFirebaseToken(
    public val __typename: String,
    public val id: String,
  ) {
    public companion object {
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
          t8.q_2.b_2.i("__typename", "__typename", false),
          t8.q_2.b_2.b(CustomType.ID, "id", "id", false))
    }
  }

  public companion object {
    public val OPERATION_ID: String =
        "d914c72e0fe249c4c0cfa51d959a35d83bf5836f227774592681d32bf0721d98"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string.
     */
    public val QUERY_DOCUMENT: String = d2.t_2.o("""
    mutation updateFirebaseToken(${'$'}token: String!) {
      updateFirebaseToken(token: ${'$'}token) {
        __typename
        id
      }
    }
    """.trimIndent())

    public val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
      public override fun name(): String = "updateFirebaseToken"
    }
  }
}
