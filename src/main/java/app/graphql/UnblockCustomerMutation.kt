package app.graphql

import com.raltafen.chalkboard.type.CustomType
import java.util.LinkedHashMap

/**
 * The document declares customerId as String!, while the returned id uses CustomType.ID.
 */
class UnblockCustomerMutation(val customerId: String) : t8.l_2<UnblockCustomerMutation.UnblockCustomerData, UnblockCustomerMutation.UnblockCustomerData, t8.m_2.b_2> {

    /**
     * This field is skipped by Java serialization. It reads the outer customerId on each call.
     */
    @Transient
    val variables: t8.m_2.b_2 = object : t8.m_2.b_2() {
        override fun b(): v8.d_2 {
            val companionField = v8.d_2.a
            return object : v8.d_2 {
                override fun a(writer: v8.e_2) {
                    // The customerId is always written because the variable is required. There is
                    // no flag that omits it.
                    writer.g("customerId", this@UnblockCustomerMutation.customerId)
                }
            }
        }

        override fun c(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["customerId"] = this@UnblockCustomerMutation.customerId
            return linkedHashMap
        }
    }

    data class UnblockCustomerData(
        val unblockCustomer: UnblockCustomerResult
    ) : t8.m_2.a_2 {
        public companion object {
            /**
             * The customerId is passed as a top-level argument, not inside an input object. Its
             * variableName must match the document.
             */
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2(
                    7,
                    "unblockCustomer",
                    "unblockCustomer",
                    mapOf("customerId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "customerId"
                    )),
                    false,
                    emptyList()
                )
            )
        }

        /**
         * Equality and hash rest on the single property unblockCustomer.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnblockCustomerData) return false
            if (unblockCustomer != other.unblockCustomer) return false
            return true
        }

        override fun hashCode(): Int {
            return unblockCustomer.hashCode()
        }

        override fun toString(): String {
            return "Data(unblockCustomer=$unblockCustomer)"
        }
    }

    data class UnblockCustomerResult(
        val typename: String,
        val id: String
    ) {
        public companion object {
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.b(CustomType.ID, "id", "id", false)
            )
        }

        override fun toString(): String {
            return "UnblockCustomer(__typename=$typename, id=$id)"
        }
    }

    public companion object {
        val OPERATION_DOCUMENT: String = d2.t_2.o("mutation unblockCustomer(\$customerId: String!) {\n  unblockCustomer(customerId: \$customerId) {\n    __typename\n    id\n  }\n}")
        val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
            public override fun name(): String {
                return "unblockCustomer"
            }
        }
    }

    public override fun a(): String {
        return "7bdcfcbecbec28a1f5506b49875e019fad2e9e4c151ba861fae221eb701b343f"
    }

    public override fun b(): v8.i_2<UnblockCustomerData> {
        val companionField = v8.i_2.a
        return object : v8.i_2<UnblockCustomerData> {
            public override fun a(responseReader: k9.a_2): UnblockCustomerData {
                // The !! throws when unblockCustomer is null. The cast throws if the mapper
                // returns any other type.
                return UnblockCustomerData(responseReader.f(UnblockCustomerData.RESPONSE_FIELDS[0], UnblockCustomerResultMapper)!! as UnblockCustomerResult)
            }
        }
    }

    public override fun c(): String {
        return OPERATION_DOCUMENT
    }

    public override fun d(data: UnblockCustomerData): UnblockCustomerData {
        return data
    }

    public override fun e(z: Boolean, z2: Boolean, scalarTypeAdapters: t8.s_2): es.i_2 {
        return com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, z, z2)
    }

    public override fun f(): t8.m_2.b_2 {
        return variables
    }

    public override fun name(): t8.n_2 {
        return OPERATION_NAME
    }

    /**
     * Equality compares only customerId, so two mutations for the same customer are equal and
     * share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnblockCustomerMutation) return false
        if (customerId != other.customerId) return false
        return true
    }

    override fun hashCode(): Int {
        return customerId.hashCode()
    }

    override fun toString(): String {
        return "UnblockCustomerMutation(customerId=$customerId)"
    }
}
