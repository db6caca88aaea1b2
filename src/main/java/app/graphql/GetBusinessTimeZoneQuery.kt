package app.graphql

import com.google.android.gms.internal.measurement.w8_2
import app.platform.t_2
import app.codec.m_2
import app.codec.n_2
import app.codec.o_2
import app.codec.q_2
import app.codec.s_2
import v8.i_2

/**
 * Not a data class, because there are no constructor properties to compare.
 */
class GetBusinessTimeZoneQuery :
    o_2<GetBusinessTimeZoneQuery.Data, GetBusinessTimeZoneQuery.Data, m_2.b_2> {
  override fun a(): String = "8cc50aa5ea6b0139a6686184e7d6ab25e619218caa48017ccdad1c3b16622fa4"

  override fun c(): String = QUERY_DOCUMENT

  /**
   * me is declared non-null, so a null me throws here.
   */
  override fun b(): i_2<Data> = i_2 { reader ->
    Data(reader.f(Data.RESPONSE_FIELDS[0], BusinessTimeZoneMeReader)!!)
  }

  override fun e(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: s_2
  ): es.i_2 {
    return w8_2.g(this, scalarTypeAdapters, autoPersistQueries,
        withQueryDocument)
  }

  /**
   * The query declares no variables, so it reuses m_2.a and builds no per-instance variables
   * object.
   */
  override fun f(): m_2.b_2 = m_2.a

  override fun d(data: Data?): Data? = data

  override fun name(): n_2 = OPERATION_NAME

  data class Data(val me: Me) : m_2.a_2 {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        q_2(7, "me", "me", emptyMap(), false, emptyList())
      )
    }
  }

  /**
   * business is nullable, so a user without a business yields null instead of failing. Inside a
   * business, timeZone is required.
   */
  data class Me(val __typename: String, val business: Business?) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        q_2.b_2.i("__typename", "__typename", false),
        q_2.b_2.h("business", "business", null, true)
      )
    }
  }

  /**
   * timeZone stays the raw string from the server and is not parsed here.
   */
  data class Business(val __typename: String, val timeZone: String) {
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        q_2.b_2.i("__typename", "__typename", false),
        q_2.b_2.i("timeZone", "timeZone", false)
      )
    }
  }

  companion object {
    val QUERY_DOCUMENT: String = t_2.o("query getBusinessTimeZone {\n"
        + "  me {\n"
        + "    __typename\n"
        + "    business {\n"
        + "      __typename\n"
        + "      timeZone\n"
        + "    }\n"
        + "  }\n"
        + "}")

    val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String {
        return "getBusinessTimeZone"
      }
    }
  }
}
