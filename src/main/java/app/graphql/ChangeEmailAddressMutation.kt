package app.graphql

import java.util.LinkedHashMap

/**
 * Equality, hash and toString depend only on newEmailAddress.
 */
class ChangeEmailAddressMutation(
    val newEmailAddress: String
) : t8.l_2<ChangeEmailAddressMutation.Data, ChangeEmailAddressMutation.Data, t8.m_2.b_2> {

    /**
     * This field is left out of Java serialization and reads newEmailAddress through the enclosing
     * instance.
     */
    @Transient
    val variables = ChangeEmailAddressVariables()

    override fun a(): String {
        return "148c5ff4e324ba68417eb25d1bd87e7e820470bdb5761a07edea49f828316b94"
    }

    override fun b(): v8.i_2<Data> {
        return AddressReaderFunction()
    }

    override fun c(): String {
        return QUERY_DOCUMENT
    }

    override fun d(data: Data): Data {
        return data
    }

    override fun e(
        cache: Boolean,
        includeDocument: Boolean,
        scalarTypeAdapters: t8.s_2
    ): es.i_2 {
        return com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, cache, includeDocument)
    }

    override fun f(): t8.m_2.b_2 {
        return variables
    }

    override fun name(): t8.n_2 {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "ChangeEmailAddressMutation(newEmailAddress=$newEmailAddress)"
    }

    override fun hashCode(): Int {
        return newEmailAddress.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeEmailAddressMutation) {
            return false
        }
        if (newEmailAddress != other.newEmailAddress) {
            return false
        }
        return true
    }

    class Data(val changeEmailAddress: ChangeEmailAddress) : t8.m_2.a_2 {
        /**
         * The variableName must match the key put in ChangeEmailAddressVariables.c() and the
         * $newEmailAddress argument in QUERY_DOCUMENT.
         */
        companion object {
            // 7 is the field type code of an object field
            val FIELDS: Array<t8.q_2> = arrayOf(
                t8.q_2(
                    7,
                    "changeEmailAddress",
                    "changeEmailAddress",
                    com.revenuecat.purchases.subscriberattributes.a_2.d(
                        "newEmailAddress",
                        mapOf(
                            "kind" to "Variable",
                            "variableName" to "newEmailAddress"
                        )
                    ),
                    false,
                    emptyList()
                )
            )
        }

        override fun toString(): String {
            return "Data(changeEmailAddress=$changeEmailAddress)"
        }

        override fun hashCode(): Int {
            return changeEmailAddress.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (changeEmailAddress != other.changeEmailAddress) {
                return false
            }
            return true
        }
    }

    class AddressReaderFunction : v8.i_2<Data> {
        override fun a(reader: k9.a_2): Data {
            // Because of the !!, a missing or null changeEmailAddress throws instead of producing
            // Data. The reader relies on that field staying at FIELDS[0].
            val changeEmailAddress = reader.f(Data.FIELDS[0], ChangeEmailAddressReader)!! as ChangeEmailAddress
            return Data(changeEmailAddress)
        }
    }

    inner class ChangeEmailAddressVariables : t8.m_2.b_2() {
        override fun b(): v8.d_2 {
            return ChangeEmailAddressVariablesWriter()
        }

        override fun c(): Map<String, Any?> {
            val linkedHashMap = LinkedHashMap<String, Any?>()
            // Any string, empty included, is passed through as it is, and nothing here checks its
            // format.
            linkedHashMap["newEmailAddress"] = this@ChangeEmailAddressMutation.newEmailAddress
            return linkedHashMap
        }

        inner class ChangeEmailAddressVariablesWriter : v8.d_2 {
            override fun a(writer: v8.e_2) {
                // The value is written as a plain string, matching the String! type declared in
                // QUERY_DOCUMENT.
                writer.g("newEmailAddress", this@ChangeEmailAddressMutation.newEmailAddress)
            }
        }
    }

    /**
     * When no typename is given, it defaults to "User". Since equality uses only typename, all
     * instances with the same typename are equal.
     */
    class ChangeEmailAddress(val typename: String = "User") {

        override fun toString(): String {
            return "ChangeEmailAddress(__typename=$typename)"
        }

        override fun hashCode(): Int {
            return typename.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ChangeEmailAddress) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return true
        }

        companion object {
            // 1 is the field type code of a string field
            val FIELDS: Array<t8.q_2> =
                arrayOf(t8.q_2(1, "__typename", "__typename", emptyMap(), false, emptyList()))
        }
    }

    companion object {
        /**
         * Only __typename is selected, so the response returns no user fields and Data holds
         * nothing beyond the type name.
         */
        val QUERY_DOCUMENT: String = d2.t_2.o(
            "mutation changeEmailAddress(\$newEmailAddress: String!) {\n  changeEmailAddress(newEmailAddress: \$newEmailAddress) {\n    __typename\n  }\n}"
        )

        val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
            override fun name(): String {
                return "changeEmailAddress"
            }
        }
    }
}
