package app.graphql

import com.google.android.gms.internal.measurement.w8_2
import app.input.DeleteCustomersInput

/**
 * Takes one DeleteCustomersInput and reads back how many customers were deleted. Equality comes
 * from input alone.
 */
data class DeleteCustomersMutation(val input: DeleteCustomersInput) :
    t8.l_2<DeleteCustomersMutation.Data, DeleteCustomersMutation.Data, t8.m_2.b_2> {
    override fun a(): String = OPERATION_ID

    override fun c(): String = OPERATION_DOCUMENT

    /**
     * Response and result types are both Data, so the parsed value passes through unchanged.
     */
    override fun d(data: Data?): Data? = data

    override fun b(): v8.i_2<Data> =
        v8.i_2 {
            // The root field is non-optional. A null result throws through the !!.
            Data(
                it.f(Data.RESPONSE_FIELDS[0], DeleteCustomersMapper)!!
            )
        }

    override fun name(): t8.n_2 = OPERATION_NAME

    /**
     * w8_2.g takes the flags as (autoPersistQueries, withQueryDocument), after the adapters, so
     * keep that order.
     */
    override fun e(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: t8.s_2
    ): es.i_2 =
        w8_2.g(
            this,
            scalarTypeAdapters,
            autoPersistQueries,
            withQueryDocument
        )

    override fun f(): t8.m_2.b_2 = cachedVariables

    data class Data(val deleteCustomers: DeleteCustomers) : t8.m_2.a_2 {
        companion object {
            /**
             * The "input" argument refers to the operation variable of the same name, which
             * cachedVariables writes.
             */
            val RESPONSE_FIELDS =
                arrayOf(
                    t8.q_2(
                        7,
                        "deleteCustomers",
                        "deleteCustomers",
                            mapOf(
                                "input" to
                                        mapOf("kind" to "Variable", "variableName" to "input")
                            ),
                        false,
                        listOf()
                    )
                )
        }
    }

    data class DeleteCustomers(val __typename: String, val deletedCount: Int) {
        companion object {
            /**
             * deletedCount is read as a non-null Int, and __typename must stay at index 0.
             */
            val RESPONSE_FIELDS =
                arrayOf(
                    t8.q_2.b_2.i(
                        "__typename",
                        "__typename",
                        false
                    ),
                    t8.q_2.b_2.f(
                        "deletedCount",
                        "deletedCount",
                        false
                    )
                )
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "896d317e8ced8d7d6b3e1640c1bc929b7bfd63e5f8736f9ec304f52053652c3e"
        /**
         * Built once per class load. The \$ keeps $input literal in the Kotlin string.
         */
        val OPERATION_DOCUMENT: String =
            d2.t_2.o(
                "mutation deleteCustomers(\$input: DeleteCustomersInput!) {\n" +
                        "  deleteCustomers(input: \$input) {\n" +
                        "    __typename\n" +
                        "    deletedCount\n" +
                        "  }\n" +
                        "}"
            )
        val OPERATION_NAME: t8.n_2 =
            object : t8.n_2 {
                override fun name(): String = "deleteCustomers"
            }
    }

    @Transient
    private val cachedVariables: t8.m_2.b_2 =
        object : t8.m_2.b_2() {
            override fun c(): Map<String, Any> =
                mutableMapOf<String, Any>(
                    "input" to input
                )

            override fun b(): v8.d_2 =
                v8.d_2 {
                    it.c("input", input.marshaller())
                }
        }
}
