/*
 * Defines the createConversationMessage GraphQL mutation for the Apollo runtime. The runtime asks
 * it for its id, document, name and variables, and composeRequestBody turns these into a request
 * body. When a response arrives, the mapper from responseFieldMapper reads it into Data. Data
 * holds a CreateConversationMessage, whose message carries the fields of the ConversationMessage
 * fragment. The single variable, `input`, is captured once, when the instance is built, and its
 * name must match `$input` in the document and the variableName in the argument map.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import app.input.CreateConversationMessageInput

/**
 * Only `input` sits in the primary constructor, so equals, hashCode and copy depend on the input
 * alone. Two mutations with equal inputs are equal.
 */
data class CreateConversationMessageMutation(val input: CreateConversationMessageInput) :
        Mutation<CreateConversationMessageMutation.Data, CreateConversationMessageMutation.Data, Operation.Variables>, OperationDefaults<CreateConversationMessageMutation.Data, CreateConversationMessageMutation.Data, Operation.Variables> {
    /**
     * OPERATION_ID is a fixed string that is not computed from OPERATION_DOCUMENT here. Editing
     * the document leaves it unchanged.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = OPERATION_DOCUMENT

    /**
     * The Data type is also the operation's wrapped type, so the parsed data is handed back as it
     * is, null included.
     */
    override fun wrapData(data: Data?): Data? =
            data

    /**
     * Reads the single root field, `createConversationMessage`, as an object through
     * EntitlementsReader. If the response has null there, the `!!` throws instead of building a
     * Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper {
                Data(
                        it.readObject(Data.RESPONSE_FIELDS[0], EntitlementsReader)!!
                )
            }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates building the request to OperationRequestBodyComposer.compose, which takes
     * autoPersistQueries, then withQueryDocument, then the adapters, the same order as this
     * method's parameters, so the two flags must not be swapped.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the same variables object on every call. It is built from `input` at construction,
     * so it reflects the value passed to the constructor.
     */
    override fun variables(): Operation.Variables = cachedVariables

    /**
     * Root of the parsed response. It has one non-null field, which matches the single entry in
     * its RESPONSE_FIELDS.
     */
    data class Data(
            val createConversationMessage: CreateConversationMessage
    ) :
            Operation.Data, ResponseData {
        companion object {
            /**
             * The argument map {"kind": "Variable", "variableName": "input"} tells Apollo that the
             * field's `input` argument takes its value from the operation variable named `input`,
             * the one that cachedVariables supplies. Renaming the variable in only one place
             * breaks that link. The `false` marks the field as non-optional.
             */
            val RESPONSE_FIELDS =
                    arrayOf(
                            ResponseField.forObject("createConversationMessage", "createConversationMessage", mapOf(
                                    "input" to
                                            mapOf("kind" to "Variable", "variableName" to "input")
                            ), false, listOf())
                    )
        }
    }

    /**
     * Payload of the mutation, in the same two fields and order that the document selects under
     * createConversationMessage: `__typename`, then `conversationMessage`.
     */
    data class CreateConversationMessage(val __typename: String, val conversationMessage: ConversationMessage) {
        companion object {
            val RESPONSE_FIELDS =
                    arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forObject("conversationMessage", "conversationMessage", null, false, null)
                    )
        }
    }

    data class ConversationMessage(val __typename: String, val fragments: Fragments) {
        /**
         * Holds the message parsed as the ConversationMessage fragment, typed as
         * `conversation.ConversationMessage`, apart from the wrapper's own `__typename`.
         */
        data class Fragments(val conversationMessage: conversation.ConversationMessage) {
            companion object {
                val RESPONSE_FIELDS =
                        arrayOf(
                                ResponseField.forFragment("__typename", "__typename", emptyList())
                        )
            }
        }

        companion object {
            val RESPONSE_FIELDS =
                    arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forString("__typename", "__typename", null, false, null)
                    )
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "0ecc3f96bd5db529c8c693a01a9ae2a78b18a6f7b26c476d056efbe875552313"
        /**
         * The operation and the fragment definition it spreads are joined into one string. The
         * string is minified once, when the companion object is initialised. Under `content`, each
         * inline fragment picks the fields for one concrete content type. In the Contact case,
         * `metadata` is aliased, so its data arrives under the response key `contactMetadata`.
         */
        val OPERATION_DOCUMENT: String =
                QueryDocumentMinifier.minify(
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
         * Matches the operation name written in OPERATION_DOCUMENT. It is shared by every
         * instance.
         */
        val OPERATION_NAME: OperationName =
                object : OperationName {
                    override fun name(): String = "createConversationMessage"
                }
    }

    /**
     * Built once per instance. Being transient, its field is left out when the object goes through
     * Java serialization.
     */
    @Transient
    private val cachedVariables: Operation.Variables =
            object : Operation.Variables() {
                // Returns a new mutable map on each call. Its one entry is the raw `input` object
                // under the key `input`.
                override fun valueMap(): Map<String, Any> =
                        mutableMapOf<String, Any>(
                                "input" to input
                        )

                // Writes `input` as a nested object, delegating its fields to the input's own
                // marshaller.
                override fun marshaller(): InputFieldMarshaller =
                        InputFieldMarshaller {
                            it.writeObject("input", input.marshaller())
                        }
            }
}
