package app.graphql

import app.input.ForwardConversationMessageInput
import com.google.android.gms.internal.measurement.w8_2
import com.raltafen.chalkboard.type.CustomType
import app.platform.t_2

/**
 * Mutation with one required variable, input; the response selects only __typename and
 * conversationId of the forwarded conversation.
 */
data class ForwardConversationMessageMutation(
    val input: ForwardConversationMessageInput
) : t8.l_2 {

    override fun c(): String = QUERY_DOCUMENT

    @Transient
    private val variables: t8.m_2.b_2 = object : t8.m_2.b_2 {
        override fun b(): v8.d_2 {
            val marshallerCompanion = v8.d_2.a
            return object : v8.d_2 {
                override fun a(writer: v8.e_2) {
                    // The nested input is written through its own marshaller, while c() below
                    // hands out the input object itself.
                    writer.c("input", input.marshaller())
                }
            }
        }

        override fun c(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map.put("input", input)
            return map
        }
    }

    /**
     * Throws ClassCastException for any response data other than this class's Data.
     */
    override fun d(data: t8.m_2.a_2): Data = data as Data

    override fun name(): t8.n_2 = OPERATION_NAME

    override fun e(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: t8.s_2
    ): es.i_2 {
        return w8_2.g(
            this,
            scalarTypeAdapters,
            autoPersistQueries,
            withQueryDocument
        )
    }


    override fun f(): t8.m_2.b_2 = variables

    override fun a(): String = "6c27dd48d926b39072cf02defdbe552432298c93382f25f09cb5519acad2a9be"

    override fun b(): v8.i_2<Data> {
        val mapperCompanion = v8.i_2.a

        return object : v8.i_2<Data> {
            override fun a(reader: k9.a_2): Data {
                // Data needs a non-null value, so a null or differently typed result fails this
                // cast.
                val forwardConversationMessage =
                    reader.f(Data.FIELDS[0], CustomScalarStringMapper) as ForwardConversationMessage
                return Data(forwardConversationMessage)
            }
        }
    }

    companion object {
        /**
         * This text and the FIELDS arrays below describe the same selection and must be changed
         * together.
         */
        val QUERY_DOCUMENT: String = t_2.o(
            "mutation ForwardConversationMessage(\$input: ForwardConversationMessageInput!) {\n" +
                    "  forwardConversationMessage(input: \$input) {\n" +
                    "    __typename\n" +
                    "    conversationId\n" +
                    "  }\n" +
                    "}"
        )

        val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
            override fun name(): String = "ForwardConversationMessage"
        }
    }

    data class Data(val forwardConversationMessage: ForwardConversationMessage) : t8.m_2.a_2 {

        companion object {
            /**
             * The argument map mirrors the document: input is passed by reference to the $input
             * variable, not inlined.
             */
            val FIELDS: Array<t8.q_2> = arrayOf(
                t8.q_2(
                    7,
                    "forwardConversationMessage",
                    "forwardConversationMessage",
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

    data class ForwardConversationMessage(
        val typename: String,
        val conversationId: String
    ) {
        override fun toString(): String =
            "ForwardConversationMessage(__typename=$typename, conversationId=$conversationId)"

        companion object {
            /**
             * Same order as the query document: __typename, then conversationId read as the ID
             * custom type.
             */
            val FIELDS: Array<t8.q_2> = arrayOf(
                t8.q_2.b_2.i(
                    "__typename",
                    "__typename",
                    false
                ),
                t8.q_2.b_2.b(
                    CustomType.ID,
                    "conversationId",
                    "conversationId",
                    false
                )
            )
        }
    }
}
