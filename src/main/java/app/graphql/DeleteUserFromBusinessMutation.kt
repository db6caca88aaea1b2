package app.graphql

import app.input.DeleteUserFromBusinessInput
import com.google.android.gms.internal.measurement.w8_2
import app.platform.t_2
import app.codec.l_2
import app.codec.m_2
import app.codec.n_2
import app.codec.q_2
import app.codec.s_2
import v8.d_2
import v8.i_2

/**
 * Mutation built from one input object. Being a data class, equality and hashing come from that
 * input alone.
 */
data class DeleteUserFromBusinessMutation(val deleteUserFromBusinessInput: DeleteUserFromBusinessInput) :
    l_2<DeleteUserFromBusinessMutation.Data, DeleteUserFromBusinessMutation.Data, m_2.b_2> {
  /**
   * Transient, so the anonymous variables object is left out when this operation is serialized.
   */
  @Transient
  private val variables: m_2.b_2 = object : m_2.b_2() {
    override fun c(): Map<String, Any> {
      var operationVariables = mutableMapOf<String, Any>()
      // The key must match the $deleteUserFromBusinessInput name in QUERY_DOCUMENT and the
      // variableName in Data.RESPONSE_FIELDS.
      operationVariables["deleteUserFromBusinessInput"] = deleteUserFromBusinessInput
      return operationVariables
    }

    override fun b(): d_2 {
      return d_2 { writer ->
        writer.c("deleteUserFromBusinessInput", deleteUserFromBusinessInput.a())
      }
    }
  }

  /**
   * This hash is a constant and is not computed from QUERY_DOCUMENT, so the two are kept in step
   * by hand.
   */
  override fun a(): String = "af538c2d2bdd654575593a488c7dfeb8f1bf6477a595e22726cb7e97e8f04e0c"

  override fun c(): String = QUERY_DOCUMENT

  /**
   * The field is declared non-null in RESPONSE_FIELDS, so a null result throws here instead of
   * producing Data.
   */
  override fun b(): i_2<Data> = i_2 { reader ->
    Data(reader.f(Data.RESPONSE_FIELDS[0], DeleteUserFromBusinessReader)!!)
  }

  override fun e(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: s_2
  ): es.i_2 {
    return w8_2.g(this, scalarTypeAdapters, autoPersistQueries,
        withQueryDocument)
  }

  override fun f(): m_2.b_2 = variables

  override fun d(data: Data?): Data? = data

  override fun name(): n_2 = OPERATION_NAME

  data class Data(val deleteUserFromBusiness: DeleteUserFromBusiness) : m_2.a_2 {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        q_2(7, "deleteUserFromBusiness", "deleteUserFromBusiness", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "deleteUserFromBusinessInput")), false, emptyList())
      )
    }
  }

  data class DeleteUserFromBusiness(val __typename: String, val deletedUsersCount: Int) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        q_2.b_2.i("__typename", "__typename", false),
        q_2.b_2.f("deletedUsersCount", "deletedUsersCount", false)
      )
    }
  }

  companion object {
    val QUERY_DOCUMENT: String = t_2.o("mutation deleteUserFromBusiness(\$deleteUserFromBusinessInput: DeleteUserFromBusinessInput!) {\n"
        + "  deleteUserFromBusiness(input: \$deleteUserFromBusinessInput) {\n"
        + "    __typename\n"
        + "    deletedUsersCount\n"
        + "  }\n"
        + "}")

    val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String {
        return "deleteUserFromBusiness"
      }
    }
  }
}
