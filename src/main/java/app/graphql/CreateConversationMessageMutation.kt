package app.graphql

import com.google.android.gms.internal.measurement.w8_2
import app.input.CreateConversationMessageInput

/**
 * Sends one CreateConversationMessageInput and parses the created message. As a data class,
 * equality and hashCode come from input alone, because cachedVariables sits outside the
 * constructor.
 */
data class CreateConversationMessageMutation(val input: CreateConversationMessageInput) :
        t8.l_2<CreateConversationMessageMutation.Data, CreateConversationMessageMutation.Data, t8.m_2.b_2> {
    override fun a(): String = OPERATION_ID

    override fun c(): String = OPERATION_DOCUMENT

    /**
     * Response and result types are both Data, so the parsed value is returned unchanged and null
     * stays null.
     */
    override fun d(data: Data?): Data? =
            data

    override fun b(): v8.i_2<Data> =
            v8.i_2 {
                // Reads the single root field through CreateConversationMessageMapper. The field
                // is declared non-optional, and the !! throws NullPointerException if the reader
                // still yields null.
                Data(
                        it.f(Data.RESPONSE_FIELDS[0], CreateConversationMessageMapper)!!
                )
            }

    /**
     * Returns the shared companion object, so every instance reports the same name.
     */
    override fun name(): t8.n_2 = OPERATION_NAME

    /**
     * Delegates building the request to w8_2.g. Its argument order (adapters, then
     * autoPersistQueries, then withQueryDocument) differs from this method's parameter order, so
     * the two flags must not be swapped.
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

    /**
     * Returns the same variables object on every call instead of building a new one.
     */
    override fun f(): t8.m_2.b_2 = cachedVariables

    data class Data(
            val createConversationMessage: CreateConversationMessage
    ) :
            t8.m_2.a_2 {
        companion object {
            /**
             * Binds the field's "input" argument to the operation variable "input". That name must
             * match the key written by cachedVariables. b() reads index 0.
             */
            val RESPONSE_FIELDS =
                    arrayOf(
                            t8.q_2(
                                    7,
                                    "createConversationMessage",
                                    "createConversationMessage",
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

    data class CreateConversationMessage(val __typename: String, val conversationMessage: ConversationMessage) {
        companion object {
            /**
             * Readers address these entries by index, so __typename must stay first.
             */
            val RESPONSE_FIELDS =
                    arrayOf(
                            t8.q_2.b_2.i(
                                    "__typename",
                                    "__typename",
                                    false
                            ),
                            t8.q_2.b_2.h(
                                    "conversationMessage",
                                    "conversationMessage",
                                    null,
                                    false
                            )
                    )
        }
    }

    /**
     * Keeps the named ConversationMessage fragment under Fragments, with the typename beside it.
     */
    data class ConversationMessage(val __typename: String, val fragments: Fragments) {
        data class Fragments(val conversationMessage: fragment.ConversationMessage) {
            companion object {
                val RESPONSE_FIELDS =
                        arrayOf(
                                t8.q_2(
                                        10,
                                        "__typename",
                                        "__typename",
                                        emptyMap(),
                                        false,
                                        emptyList()
                                )
                        )
            }
        }

        companion object {
            val RESPONSE_FIELDS =
                    arrayOf(
                            t8.q_2.b_2.i(
                                    "__typename",
                                    "__typename",
                                    false
                            ),
                            t8.q_2.b_2.i(
                                    "__typename",
                                    "__typename",
                                    false
                            )
                    )
        }
    }

    companion object {
        /**
         * a() returns this constant verbatim. As a const it is inlined at each use site.
         */
        const val OPERATION_ID: String =
                "0ecc3f96bd5db529c8c693a01a9ae2a78b18a6f7b26c476d056efbe875552313"
        /**
         * Evaluated once, when the companion is initialized, so c() returns the same string on
         * every call. The \$ escapes keep $input literal inside the Kotlin string. Contact content
         * aliases metadata as contactMetadata, so that type's metadata arrives under the key
         * contactMetadata, not metadata.
         */
        val OPERATION_DOCUMENT: String =
                d2.t_2.o(
                        "mutation createConversationMessage(\$input: CreateConversationMessageInput!) {\n" +
                                "  createConversationMessage(input: \$input) {\n" +
                                "    __typename\n" +
                                "    conversationMessage {\n" +
                                "      __typename\n" +
                                "      ...ConversationMessage\n" +
                                "    }\n" +
                                "  }\n" +
                                "}\n" +
                                "fragment ConversationMessage on ConversationMessage {\n" +
                                "  __typename\n" +
                                "  id\n" +
                                "  createdAt\n" +
                                "  from\n" +
                                "  deliveryStatus\n" +
                                "  content {\n" +
                                "    __typename\n" +
                                "    ... on TextConversationMessageContent {\n" +
                                "      __typename\n" +
                                "      type\n" +
                                "      message\n" +
                                "      source\n" +
                                "    }\n" +
                                "    ... on NumberChangedConversationMessageContent {\n" +
                                "      __typename\n" +
                                "      type\n" +
                                "      message\n" +
                                "    }\n" +
                                "    ... on ReviewRequestedConversationMessageContent {\n" +
                                "      __typename\n" +
                                "      type\n" +
                                "    }\n" +
                                "    ... on ReviewReceivedConversationMessageContent {\n" +
                                "      __typename\n" +
                                "      type\n" +
                                "      platform\n" +
                                "      reviewId\n" +
                                "      reviewNodeId\n" +
                                "      rating {\n" +
                                "        __typename\n" +
                                "        type\n" +
                                "        score\n" +
                                "        scale\n" +
                                "      }\n" +
                                "    }\n" +
                                "    ... on MissedCallConversationMessageContent {\n" +
                                "      type\n" +
                                "    }\n" +
                                "    ... on AnsweredCallConversationMessageContent {\n" +
                                "      type\n" +
                                "    }\n" +
                                "    ... on PlacedCallConversationMessageContent {\n" +
                                "      type\n" +
                                "    }\n" +
                                "    ... on VoicemailReceivedConversationMessageContent {\n" +
                                "      type\n" +
                                "      url\n" +
                                "      transcription\n" +
                                "    }\n" +
                                "    ... on PhotoConversationMessageContent {\n" +
                                "      type\n" +
                                "      url\n" +
                                "      metadata {\n" +
                                "        __typename\n" +
                                "        mimeType\n" +
                                "        name\n" +
                                "        width\n" +
                                "        height\n" +
                                "      }\n" +
                                "    }\n" +
                                "    ... on VideoConversationMessageContent {\n" +
                                "      type\n" +
                                "      url\n" +
                                "      metadata {\n" +
                                "        __typename\n" +
                                "        mimeType\n" +
                                "        name\n" +
                                "        length\n" +
                                "        size\n" +
                                "      }\n" +
                                "    }\n" +
                                "    ... on DocumentConversationMessageContent {\n" +
                                "      type\n" +
                                "      url\n" +
                                "      metadata {\n" +
                                "        __typename\n" +
                                "        mimeType\n" +
                                "        name\n" +
                                "        size\n" +
                                "      }\n" +
                                "    }\n" +
                                "    ... on VoiceNoteConversationMessageContent {\n" +
                                "      type\n" +
                                "      url\n" +
                                "      metadata {\n" +
                                "        __typename\n" +
                                "        mimeType\n" +
                                "        length\n" +
                                "        size\n" +
                                "      }\n" +
                                "    }\n" +
                                "    ... on ContactConversationMessageContent {\n" +
                                "      type\n" +
                                "      url\n" +
                                "      contactMetadata: metadata {\n" +
                                "        __typename\n" +
                                "        initials\n" +
                                "        name\n" +
                                "        mimeType\n" +
                                "        size\n" +
                                "      }\n" +
                                "    }\n" +
                                "  }\n" +
                                "}"
                )
        /**
         * Created once. Its name matches the mutation name declared in the document.
         */
        val OPERATION_NAME: t8.n_2 =
                object : t8.n_2 {
                    override fun name(): String = "createConversationMessage"
                }
    }

    @Transient
    private val cachedVariables: t8.m_2.b_2 =
            object : t8.m_2.b_2() {
                // Builds a fresh mutable map on each call. The key "input" matches the $input
                // variable in the document.
                override fun c(): Map<String, Any> =
                        mutableMapOf<String, Any>(
                                "input" to input
                        )

                override fun b(): v8.d_2 =
                        v8.d_2 {
                            // Writes input through its own marshaller under the same "input" key
                            // used by c().
                            it.c("input", input.marshaller())
                        }
            }
}
