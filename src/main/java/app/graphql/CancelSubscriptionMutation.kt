package app.graphql

/**
 * Not a data class: with no constructor properties, every instance is the same request.
 */
public class CancelSubscriptionMutation :
    t8.l_2<CancelSubscriptionMutation.Data, CancelSubscriptionMutation.Data, t8.m_2.b_2> {
  public override fun a(): String = OPERATION_ID

  public override fun c(): String = QUERY_DOCUMENT

  public override fun name(): t8.n_2 = OPERATION_NAME

  public override fun b(): v8.i_2<Data> = object : v8.i_2<Data> {
    public override fun a(reader: k9.a_2): Data {
      // A null cancelSubscription result throws NullPointerException instead of becoming false.
      val cancelSubscription: Boolean = reader.a(Data.RESPONSE_FIELDS[0])!!
      return Data(cancelSubscription)
    }
  }

  public override fun d(data: Data?): Data? = data

  public override fun e(persistQueries: Boolean, includeQueryDocument: Boolean,
      scalarTypeAdapters: t8.s_2): es.i_2 =
      com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, persistQueries,
      includeQueryDocument)

  // This mutation takes no variables
  public override fun f(): t8.m_2.b_2 = t8.m_2.a

  public data class Data(
    public val cancelSubscription: Boolean,
  ) : t8.m_2.a_2 {
    public companion object {
      /**
       * This field takes no arguments, so its argument map is empty.
       */
      public val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(t8.q_2(5, "cancelSubscription",
          "cancelSubscription", emptyMap(), false, emptyList()))
    }
  }

  public companion object {
    public val OPERATION_ID: String =
        "9e47c4a9a990cbc3042feb94566f006f88055adf6d045e028ab87c36c1989fc3"

    /**
     * No variable declarations, which matches f() returning the shared empty-variables value.
     */
    public val QUERY_DOCUMENT: String = d2.t_2.o("""
    mutation cancelSubscription {
      cancelSubscription
    }
    """.trimIndent())

    public val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
      public override fun name(): String = "cancelSubscription"
    }
  }
}
