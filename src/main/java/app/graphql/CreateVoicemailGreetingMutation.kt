package app.graphql

import com.google.android.gms.internal.measurement.w8_2
import com.raltafen.chalkboard.type.CustomType
import app.input.CreateVoicemailGreetingInput

/**
 * The mutation has a single required argument and no optional ones, so every request carries
 * input.
 */
data class CreateVoicemailGreetingMutation(val input: CreateVoicemailGreetingInput) : t8.l_2<CreateVoicemailGreetingMutation.Data, CreateVoicemailGreetingMutation.Data, t8.m_2.b_2> {
  @Transient
  private val variables: t8.m_2.b_2 = object : t8.m_2.b_2() {
    override fun b(): v8.d_2 = CreateVoicemailGreetingVariablesWriter(this@CreateVoicemailGreetingMutation)

    // input is always added, with no flag check, matching CreateVoicemailGreetingInput! in the
    // document.
    override fun c(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["input"] = this@CreateVoicemailGreetingMutation.input
      return result
    }
  }

  override fun a(): String = "6df138565d8a217be8d92803b5c7f12fc168e4dbe7c4b8d1d1d685000a8686c2"

  override fun c(): String = OPERATION_DOCUMENT

  override fun f(): t8.m_2.b_2 = variables

  override fun b(): v8.i_2<Data> = CreateVoicemailGreetingResponseMapper()

  /**
   * The flags reach w8_2.g in a different order than they arrive here.
   */
  override fun e(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: t8.s_2
  ): es.i_2 = w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  override fun d(data: Data?): Data? = data

  override fun name(): t8.n_2 = OPERATION_NAME

  data class CreateVoicemailGreeting(
    val __typename: String,
    val voicemailGreeting: VoicemailGreeting
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.h("voicemailGreeting", "voicemailGreeting", null, false)
      )
    }
  }

  data class VoicemailGreeting(
    val __typename: String,
    val id: String?
  ) {
    companion object {
      /**
       * id may be null in the response. It is read through the ID custom scalar.
       */
      val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2.b_2.i("__typename", "__typename", false),
        t8.q_2.b_2.b(CustomType.ID, "id", "id", true)
      )
    }
  }

  /**
   * The top level data object for the `createVoicemailGreeting` mutation.
   */
  data class Data(
    val createVoicemailGreeting: CreateVoicemailGreeting
  ) : t8.m_2.a_2 {
    companion object {
      /**
       * The argument takes its value from the variable named input. Keep this, c() and the writer
       * in step.
       */
      val RESPONSE_FIELDS: Array<t8.q_2> = arrayOf(
        t8.q_2(7, "createVoicemailGreeting", "createVoicemailGreeting", kotlin.collections.mapOf(
          "input" to kotlin.collections.mapOf(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), false, emptyList())
      )
    }
  }

  companion object {
    /**
     * This is the single-line form with \n escapes. \$ keeps Kotlin from treating $input as a
     * string template.
     */
    val OPERATION_DOCUMENT: String = d2.t_2.o(
      "mutation createVoicemailGreeting(\$input: CreateVoicemailGreetingInput!) {\n  createVoicemailGreeting(input: \$input) {\n    __typename\n    voicemailGreeting {\n      __typename\n      id\n    }\n  }\n}")

    /**
     * This must equal the name in the document's mutation line.
     */
    val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
      override fun name(): String = "createVoicemailGreeting"
    }
  }
}
