package app.graphql

import app.input.SendBroadcastMessageInput
import java.util.LinkedHashMap

/**
 * Mutation with one required input. The document declares it non-null, so unlike the optional
 * query variables it is always put in the map and always written.
 */
class SendBroadcastMessageMutation(val input: SendBroadcastMessageInput) : t8.l_2 {
    @Transient
    private val variables: t8.m_2.b_2 = object : t8.m_2.b_2 {
        override fun c(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map.put("input", this@SendBroadcastMessageMutation.input)
            return map
        }

        override fun b(): v8.d_2 {
            return Marshaller(this@SendBroadcastMessageMutation)
        }
    }

    override fun a(): String {
        return "262332d1413026a79611daef9d9c7de2f94fa0c100318e1f084e98ed959ac88d"
    }

    override fun c(): String {
        return QUERY_DOCUMENT
    }

    override fun f(): t8.m_2.b_2 {
        return variables
    }

    /**
     * A null input returns null; data of any other type throws ClassCastException.
     */
    override fun d(data: t8.m_2.a_2?): Data? {
        return data as Data?
    }

    override fun b(): v8.i_2<Data> {
        return Mapper()
    }

    override fun e(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: t8.s_2
    ): es.i_2 {
        return com.google.android.gms.internal.measurement.w8_2.g(
            this,
            scalarTypeAdapters,
            autoPersistQueries,
            withQueryDocument
        )
    }

    override fun name(): t8.n_2 {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "SendBroadcastMessageMutation(input=" + this.input + ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SendBroadcastMessageMutation) return false
        if (this.input != o.input) return false
        return true
    }

    override fun hashCode(): Int {
        return this.input.hashCode()
    }

    class Data(val sendBroadcastMessage: SendBroadcastMessage) : t8.m_2.a_2 {
        override fun toString(): String {
            return "Data(sendBroadcastMessage=" + this.sendBroadcastMessage + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Data) return false
            if (sendBroadcastMessage != o.sendBroadcastMessage) return false
            return true
        }

        override fun hashCode(): Int {
            return sendBroadcastMessage.hashCode()
        }

        companion object {
            /**
             * Its one argument takes the variable named input, which must match the key used in
             * the variable map and the Marshaller.
             */
            val FIELDS: Array<t8.q_2> = arrayOf<t8.q_2>(
                t8.q_2(
                    7,
                    "sendBroadcastMessage",
                    "sendBroadcastMessage",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    false,
                    emptyList()
                )
            )
        }
    }

    class SendBroadcastMessage(val __typename: String, val messageCount: Int) {
        override fun toString(): String {
            return "SendBroadcastMessage(__typename=" + this.__typename + ", messageCount=" + this.messageCount + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is SendBroadcastMessage) return false
            if (this.__typename != o.__typename) return false
            if (this.messageCount != o.messageCount) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: a type name hash of t and a messageCount of 3 give t * 31 + 3, wrapping on
            // Int overflow.
            return this.__typename.hashCode() * 31 + this.messageCount
        }

        companion object {
            val FIELDS: Array<t8.q_2> = arrayOf<t8.q_2>(
                t8.q_2.b_2.i(
                    "__typename",
                    "__typename",
                    false
                ),
                t8.q_2.b_2.f(
                    "messageCount",
                    "messageCount",
                    false
                )
            )
        }
    }

    class Mapper : v8.i_2<Data> {
        override fun a(reader: k9.a_2): Data {
            // The result is required; !! throws a NullPointerException when the reader returns
            // null.
            return Data(
                reader.f<SendBroadcastMessage>(
                    Data.FIELDS[0],
                    SendBroadcastMessageMapper
                )!!
            )
        }
    }

    class Marshaller(mutation: SendBroadcastMessageMutation) : v8.d_2 {
        val mutation: SendBroadcastMessageMutation = mutation

        override fun a(writer: v8.e_2) {
            // The value written is input.a(), not the input object itself. input is non-null, so
            // it is always written.
            writer.c("input", mutation.input.a())
        }
    }

    companion object {
        val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
            override fun name(): String {
                return "sendBroadcastMessage"
            }
        }
        val QUERY_DOCUMENT: String = d2.t_2.o("mutation sendBroadcastMessage(\$input: SendBroadcastMessageInput!) {\n  sendBroadcastMessage(input: \$input) {\n    __typename\n    messageCount\n  }\n}")
    }
}
