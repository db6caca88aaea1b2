package app.graphql

import com.raltafen.chalkboard.type.CustomType
import java.util.LinkedHashMap

/**
 * Sets the out-of-hours auto-reply message. The document declares phoneNumberId as a nullable ID,
 * so the caller can leave it unset.
 */
class SetOutOfHoursAutoReplyMessageMutation(
    val phoneNumberId: t8.j_2<String>,
    val message: String
) : t8.l_2<SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageData, SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageData, t8.m_2.b_2> {

    /**
     * This field is skipped by Java serialization. It reads the outer properties each time it is
     * called, so it holds no copy of them.
     */
    @Transient
    val variables: t8.m_2.b_2 = object : t8.m_2.b_2() {

        override fun b(): v8.d_2 {
            val companionField = v8.d_2.a
            return object : v8.d_2 {
                override fun a(writer: v8.e_2) {
                    // When phoneNumberId.b is false, the key is left out entirely. The writer here
                    // and the map in c() must apply the same rule.
                    if (phoneNumberId.b) {
                        writer.d("phoneNumberId", CustomType.ID, phoneNumberId.a)
                    }
                    // The message is always written, because the document declares $message as
                    // String!.
                    writer.g("message", message)
                }
            }
        }

        override fun c(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            if (phoneNumberId.b) {
                map["phoneNumberId"] = phoneNumberId.a
            }
            map["message"] = message
            return map
        }
    }

    data class SetOutOfHoursAutoReplyMessageData(
        val setOutOfHoursAutoReplyMessage: SetOutOfHoursAutoReplyMessageResult
    ) : t8.m_2.a_2 {
        override fun toString(): String {
            return "Data(setOutOfHoursAutoReplyMessage=$setOutOfHoursAutoReplyMessage)"
        }

        public companion object {
            /**
             * The argument map mirrors the document. The variable message is sent as the input
             * field content, so renaming one side means changing the other.
             */
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2(
                    7,
                    "setOutOfHoursAutoReplyMessage",
                    "setOutOfHoursAutoReplyMessage",
                    mapOf(
                        "input" to mapOf(
                            "phoneNumberId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "phoneNumberId"
                            ),
                            "content" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "message"
                            )
                        )
                    ),
                    false,
                    emptyList()
                )
            )
        }
    }

    data class SetOutOfHoursAutoReplyMessageResult(
        val typename: String,
        val outOfHoursAutoReplyMessage: String
    ) {
        override fun toString(): String {
            return "SetOutOfHoursAutoReplyMessage(__typename=$typename, outOfHoursAutoReplyMessage=$outOfHoursAutoReplyMessage)"
        }

        public companion object {
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.i("outOfHoursAutoReplyMessage", "outOfHoursAutoReplyMessage", false)
            )
        }
    }

    public companion object {
        /**
         * Variable names and the selection set must match the argument map and the result fields.
         * __typename is requested because the result class stores it.
         */
        val OPERATION_DOCUMENT: String = d2.t_2.o("mutation setOutOfHoursAutoReplyMessage(\$phoneNumberId: ID, \$message: String!) {\n  setOutOfHoursAutoReplyMessage(input: {phoneNumberId: \$phoneNumberId, content: \$message}) {\n    __typename\n    outOfHoursAutoReplyMessage\n  }\n}")
        val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
            override fun name(): String {
                return "setOutOfHoursAutoReplyMessage"
            }
        }
    }

    public override fun a(): String {
        return "11c6301738db435e3dc5e0bdeaa5c956ca5a21be3a20ecb634cbe3bbcd29f29a"
    }

    public override fun b(): v8.i_2<SetOutOfHoursAutoReplyMessageData> {
        val companionField = v8.i_2.a
        return object : v8.i_2<SetOutOfHoursAutoReplyMessageData> {
            override fun a(reader: k9.a_2): SetOutOfHoursAutoReplyMessageData {
                // The !! throws when the mapper yields null. The cast throws if the mapper returns
                // any other type.
                val result = reader.f(
                    SetOutOfHoursAutoReplyMessageData.RESPONSE_FIELDS[0],
                    SetOutOfHoursAutoReplyMessageResultMapper
                )!! as SetOutOfHoursAutoReplyMessageResult
                return SetOutOfHoursAutoReplyMessageData(result)
            }
        }
    }

    public override fun c(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * The data is returned unchanged, since both generic data types are the same class.
     */
    public override fun d(data: SetOutOfHoursAutoReplyMessageData): SetOutOfHoursAutoReplyMessageData {
        return data
    }

    public override fun e(
        z: Boolean,
        z2: Boolean,
        scalarTypeAdapters: t8.s_2
    ): es.i_2 {
        return com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, z, z2)
    }

    public override fun f(): t8.m_2.b_2 {
        return variables
    }

    public override fun name(): t8.n_2 {
        return OPERATION_NAME
    }

    /**
     * Equality uses both constructor values. The variables object is left out because it is built
     * from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetOutOfHoursAutoReplyMessageMutation) return false
        if (phoneNumberId != other.phoneNumberId) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Example: the hash is hash(phoneNumberId) * 31 + hash(message), which is consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = phoneNumberId.hashCode()
        result = result * 31 + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetOutOfHoursAutoReplyMessageMutation(phoneNumberId=$phoneNumberId, message=$message)"
    }
}
