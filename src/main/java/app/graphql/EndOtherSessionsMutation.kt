package app.graphql

/**
 * Takes no arguments. The query declares no variables, and f() returns a fixed value instead of
 * building variables from this instance.
 */
class EndOtherSessionsMutation() : t8.l_2<EndOtherSessionsMutation.Data, EndOtherSessionsMutation.Data, t8.m_2.b_2> {
    override fun a(): String = "67b9d217f1a7046b0e8a24ba56df4486ddbbf515af38fc1152d732ee649f5b66"

    override fun c(): String = query

    override fun d(data: Data): Data =
        data

    override fun e(autoPersist: Boolean, withQuery: Boolean, scalarTypeAdapters: t8.s_2): es.i_2 =
        com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, autoPersist, withQuery)

    override fun f(): t8.m_2.b_2 = t8.m_2.a

    override fun name(): t8.n_2 = operationName

    companion object {
        val operationName: t8.n_2 = object : t8.n_2 {
            override fun name(): String = "EndOtherSessions"
        }

        /**
         * The selection has no subfields, so the response holds just one scalar value.
         */
        val query: String = d2.t_2.o(
        """mutation EndOtherSessions {
                |  endOtherSessions
                |}""".trimMargin()  )
    }

    override fun b(): v8.i_2<Data> =
        EndOtherSessionsDataMapper

    object EndOtherSessionsDataMapper : v8.i_2<Data> {
        /**
         * The value is read as a non-null Int, and a null value throws.
         */
        override fun a(reader: k9.a_2): Data = Data(
            endOtherSessions = reader.h(Data.fields[0])!!,
        )
    }

    data class Data(
        val endOtherSessions: Int
    ) : t8.m_2.a_2 {
        companion object {
            val fields: Array<t8.q_2> = arrayOf(
                t8.q_2(2, "endOtherSessions", "endOtherSessions", emptyMap(), false, emptyList())
            )
        }

        override fun toString(): String  = "Data(endOtherSessions=$endOtherSessions)"
    }
}
