/*
 * Defines the GraphQL mutation that creates a conversation from a phone-number input and parses
 * the reply. The input, held as base, is exposed as the single "input" variable, both as a value
 * map and through its own marshaller. The response mapper reads the
 * createConversationByPhoneNumber object with BusinessReaderFunction into a wrapper whose
 * conversation is a ConversationFragmentsHolder. QUERY_DOCUMENT carries the Conversation fragment.
 * Nested inside its recentMessages edges is the ConversationMessage fragment, whose content
 * selects different fields for each message content type.
 */
package app.graphql

import app.input.CreateConversationByPhoneNumberInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Starts a conversation with a phone number that may belong to no customer yet; the created
 * conversation is read through the Conversation fragment.
 */
data class CreateConversationByPhoneNumberMutation(
    val base: CreateConversationByPhoneNumberInput
) : Mutation<CreateConversationByPhoneNumberMutation.Data, CreateConversationByPhoneNumberMutation.Data, Operation.Variables>,
    OperationDefaults<CreateConversationByPhoneNumberMutation.Data, CreateConversationByPhoneNumberMutation.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        // The Kotlin property is named base, but it is sent under the key input, which the
        // document declares as $input: CreateConversationByPhoneNumberInput!.
        override fun valueMap(): Map<String, Any?> = linkedMapOf("input" to base)

        // Writes base under the same key "input" and leaves its fields to the input type's own
        // marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", base.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Inside the lambda, !! turns a null from BusinessReaderFunction into a NullPointerException.
     * If readObject itself yields null, Data holds null, because its property is nullable.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject(Data.FIELDS[0]) { BusinessReaderFunction(it)!! })
    }

    data class Data(val createConversationByPhoneNumber: CreateConversationByPhoneNumberConversationData?) : Operation.Data, ResponseData {
        companion object {
            /**
             * The argument map refers to the $input variable by name, so the value that is sent
             * comes from variables() and not from this array.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("createConversationByPhoneNumber", "createConversationByPhoneNumber", mapOf(
                    "input" to mapOf("kind" to "Variable", "variableName" to "input")
                ), false, null)
            )
        }
    }

    /**
     * typename holds the __typename string read from FIELDS[0], and conversation holds the object
     * read from FIELDS[1].
     */
    data class CreateConversationByPhoneNumberConversationData(
        val typename: String,
        val conversation: ConversationFragmentsHolder
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("conversation", "conversation", null, false, null)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "a318588e752f685d252f3a59ac771a5002048bb260e14b1ad05d538e3f5bc081"

        /**
         * The Conversation fragment asks for the id and nodeId of the conversation and its
         * customer, plus paging data for recentMessages (totalCount, hasNextPage, endCursor) and
         * type-specific content for each message. Media kinds add url and metadata, and contact
         * content renames metadata to contactMetadata through an alias.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation createConversationByPhoneNumber(\$input: CreateConversationByPhoneNumberInput!) {\n  createConversationByPhoneNumber(input: \$input) {\n    __typename\n    conversation {\n      __typename\n      ...Conversation\n    }\n  }\n}\nfragment Conversation on Conversation {\n  __typename\n  id\n  nodeId\n  customer {\n    __typename\n    nodeId\n    id\n    givenName\n    familyName\n    isBlocked\n  }\n  customerContact {\n    __typename\n    label\n  }\n  customerContact {\n    __typename\n    label\n  }\n  customerContactIdentityDisplay\n  lastActivityAt\n  unreadCount\n  lastMessage\n  recentMessages {\n    __typename\n    totalCount\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        ...ConversationMessage\n      }\n    }\n  }\n  customerContactIdentityIsBlocked\n}\nfragment ConversationMessage on ConversationMessage {\n  __typename\n  id\n  createdAt\n  from\n  deliveryStatus\n  content {\n    __typename\n    ... on TextConversationMessageContent {\n      __typename\n      type\n      message\n      source\n    }\n    ... on NumberChangedConversationMessageContent {\n      __typename\n      type\n      message\n    }\n    ... on ReviewRequestedConversationMessageContent {\n      __typename\n      type\n    }\n    ... on ReviewReceivedConversationMessageContent {\n      __typename\n      type\n      platform\n      reviewId\n      reviewNodeId\n      rating {\n        __typename\n        type\n        score\n        scale\n      }\n    }\n    ... on MissedCallConversationMessageContent {\n      type\n    }\n    ... on AnsweredCallConversationMessageContent {\n      type\n    }\n    ... on PlacedCallConversationMessageContent {\n      type\n    }\n    ... on VoicemailReceivedConversationMessageContent {\n      type\n      url\n      transcription\n    }\n    ... on PhotoConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        name\n        width\n        height\n      }\n    }\n    ... on VideoConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        name\n        length\n        size\n      }\n    }\n    ... on DocumentConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        name\n        size\n      }\n    }\n    ... on VoiceNoteConversationMessageContent {\n      type\n      url\n      metadata {\n        __typename\n        mimeType\n        length\n        size\n      }\n    }\n    ... on ContactConversationMessageContent {\n      type\n      url\n      contactMetadata: metadata {\n        __typename\n        initials\n        name\n        mimeType\n        size\n      }\n    }\n  }\n}"
        )

        /**
         * name() returns this one shared object, so every instance reports the same operation
         * name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "createConversationByPhoneNumber"
        }
    }
}
