package app.graphql

import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatus
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatusReason
import com.raltafen.chalkboard.type.SubscriptionType

/**
 * Not a data class, because the query takes no input and instances carry no state.
 */
class CanPhoneNumberBeProvisionedQuery : t8.o_2<CanPhoneNumberBeProvisionedQuery.Data, CanPhoneNumberBeProvisionedQuery.Data, t8.m_2.b_2> {
  override fun a(): String = "a70038bdd110e44eb5023292ae17a11357bf3bfc78c4b223ff9a8a83cdfb36c2"

  override fun b(): v8.i_2<Data> = CanPhoneNumberBeProvisionedResponseReader()

  override fun c(): String = OPERATION_TEXT

  /**
   * The query text declares no variables, so no operation-specific variables object is built.
   */
  override fun f(): t8.m_2.b_2 = t8.m_2.a

  override fun name(): t8.n_2 = OPERATION_NAME

  /**
   * Throws ClassCastException if given data from a different operation.
   */
  override fun d(operationData: t8.m_2.a_2): Data = operationData as Data

  override fun e(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: t8.s_2): es.i_2 =
      com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  data class Data(
    val me: Me
  ) : t8.m_2.a_2 {

    companion object {
      internal val FIELDS = arrayOf(t8.q_2(7, "me", "me", emptyMap(), false, emptyList()))
    }
  }

  data class Me(
    val __typename: String,
    val business: Business?
  ) {

    companion object {
      /**
       * Business is marked nullable here, which matches the nullable business property.
       */
      internal val FIELDS = arrayOf(t8.q_2.b_2.i("__typename", "__typename", false), t8.q_2.b_2.h("business", "business", null, true))
    }
  }

  data class Business(
    val __typename: String,
    val subscriptionType: SubscriptionType?,
    val canProvisionPhoneNumber: CanProvisionPhoneNumber
  ) {

    companion object {
      /**
       * subscriptionType may be null, but canProvisionPhoneNumber is required.
       */
      internal val FIELDS = arrayOf(t8.q_2.b_2.i("__typename", "__typename", false), t8.q_2.b_2.d("subscriptionType", "subscriptionType", true),
          t8.q_2.b_2.h("canProvisionPhoneNumber", "canProvisionPhoneNumber", null, false))
    }
  }

  data class CanProvisionPhoneNumber(
    val __typename: String,
    val reason: ProvisionPhoneNumberStatusReason,
    val status: ProvisionPhoneNumberStatus
  ) {

    companion object {
      internal val FIELDS = arrayOf(t8.q_2.b_2.i("__typename", "__typename", false), t8.q_2.b_2.d("reason", "reason", false),
          t8.q_2.b_2.d("status", "status", false))
    }
  }

  companion object {
    /**
     * The selection must list the same fields as the FIELDS arrays, which readers index by
     * position.
     */
    internal val OPERATION_TEXT: String =
        d2.t_2.o("query canPhoneNumberBeProvisioned {\n  me {\n    __typename\n    business {\n      __typename\n      subscriptionType\n      canProvisionPhoneNumber {\n        __typename\n        reason\n        status\n      }\n    }\n  }\n}")

    private val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
      override fun name(): String = "canPhoneNumberBeProvisioned"
    }
  }
}
