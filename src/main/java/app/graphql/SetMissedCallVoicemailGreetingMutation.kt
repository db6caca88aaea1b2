package app.graphql

import app.input.SetDefaultVoicemailGreetingInput
import com.raltafen.chalkboard.type.CustomType

data class SetMissedCallVoicemailGreetingMutation(
  val input: t8.j_2<SetDefaultVoicemailGreetingInput> = t8.j_2(null, false)
) : t8.l_2<SetMissedCallVoicemailGreetingMutation.Data, SetMissedCallVoicemailGreetingMutation.Data, t8.m_2.b_2> {
  override fun a(): String = "452c4d3aa2b13cf846c78d9f9ff283a2db918165c7f3674a605ad90b9fa6b545"

  override fun b(): v8.i_2<Data> = SetMissedCallVoicemailGreetingResponseReader()

  override fun c(): String = OPERATION_TEXT

  override fun f(): t8.m_2.b_2 = variables

  override fun name(): t8.n_2 = OPERATION_NAME

  /**
   * Throws ClassCastException if given data from a different operation.
   */
  override fun d(operationData: t8.m_2.a_2): Data = operationData as Data

  override fun e(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: t8.s_2): es.i_2 =
      com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  /**
   * Data class equality and hashCode skip this, since it is not a constructor property, and Java
   * serialization skips it as transient.
   */
  @Transient
  private val variables: t8.m_2.b_2 = object : t8.m_2.b_2 {
    override fun c(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only a defined input is sent as a variable
      if (input.b) {
          result["input"] = input.a
      }
      return result
    }

    // The writer tests the same input flag as c(), so the map and the written variables omit the
    // same undefined input.
    override fun b(): v8.d_2 = VariablesWriter(this@SetMissedCallVoicemailGreetingMutation)
  }

  data class Data(
    val setDefaultVoicemailGreeting: SetDefaultVoicemailGreeting
  ) : t8.m_2.a_2 {

    companion object {
      // Object field that takes the "input" variable as its argument
      internal val FIELDS = arrayOf(t8.q_2(7, "setDefaultVoicemailGreeting", "setDefaultVoicemailGreeting",
          mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, emptyList()))
    }
  }

  data class SetDefaultVoicemailGreeting(
    val __typename: String,
    val voicemailGreeting: VoicemailGreeting
  ) {

    companion object {
      /**
       * Readers index these arrays by position, so any reorder must be matched in the reader code.
       */
      internal val FIELDS = arrayOf(t8.q_2.b_2.i("__typename", "__typename", false), t8.q_2.b_2.h("voicemailGreeting", "voicemailGreeting", null, false))
    }
  }

  data class VoicemailGreeting(
    val __typename: String,
    val id: String?,
    val isEnabledForMissedCalls: Boolean,
    val isEnabledForWorkingHours: Boolean
  ) {

    companion object {
      /**
       * The response key isEnabledForMissedCalls is an alias of the server field enabled, as in
       * the query text, so both strings must change together.
       */
      internal val FIELDS = arrayOf(t8.q_2.b_2.i("__typename", "__typename", false), t8.q_2.b_2.b(CustomType.ID, "id", "id", true), t8.q_2.b_2.a("isEnabledForMissedCalls", "enabled", false),
          t8.q_2.b_2.a("isEnabledForWorkingHours", "isEnabledForWorkingHours", false))
    }
  }

  companion object {
    /**
     * Every selected field and alias here must also appear in the matching FIELDS arrays.
     */
    internal val OPERATION_TEXT: String =
        d2.t_2.o("mutation setMissedCallVoicemailGreeting(\$input: SetDefaultVoicemailGreetingInput) {\n  setDefaultVoicemailGreeting(input: \$input) {\n    __typename\n    voicemailGreeting {\n      __typename\n      id\n      isEnabledForMissedCalls: enabled\n      isEnabledForWorkingHours\n    }\n  }\n}")

    private val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
      override fun name(): String = "setMissedCallVoicemailGreeting"
    }
  }
}
