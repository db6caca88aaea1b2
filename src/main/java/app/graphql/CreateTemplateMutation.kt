/*
 * Describes the CreateTemplate GraphQL mutation for Apollo. The constructor's name, content and
 * optional phoneNumberId become operation variables, and the companion holds the minified
 * document, its identifier and the operation name. Requests are built from variables() and the
 * document through composeRequestBody. Replies are parsed by the mapper that responseFieldMapper()
 * returns, running top-down through nested Mapper classes: from Data to
 * CreateConversationMessageTemplate to ConversationMessageTemplate, which hands the template's
 * fields to MessageTemplateFragment. Each FIELDS array lists the fields its Mapper reads by index,
 * so the two must stay in the same order.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType
import conversation.MessageTemplateFragment
import okio.ByteString

/**
 * Implements both Mutation and OperationDefaults with Data as both the raw and the wrapped result
 * type, which is why wrapData can return its argument unchanged.
 */
class CreateTemplateMutation(
    val name: String,
    val content: String,
    val phoneNumberId: Input<String>
) : Mutation<CreateTemplateMutation.Data, CreateTemplateMutation.Data, Operation.Variables>, OperationDefaults<CreateTemplateMutation.Data, CreateTemplateMutation.Data, Operation.Variables> {

    /**
     * Built once per instance as an anonymous object that reads the outer mutation's fields. The
     * transient flag keeps it out of Java serialization of the mutation.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the variables into the request JSON. The keys must match the $name, $content and
        // $phoneNumberId variables declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("name", this@CreateTemplateMutation.name)
                writer.writeString("content", this@CreateTemplateMutation.content)
                // Only an explicitly set phone number is written.
                if (this@CreateTemplateMutation.phoneNumberId.defined) {
                    // The ID scalar goes through writeCustom with CustomType.ID, so the configured
                    // scalar adapter encodes it rather than a plain string write. A defined Input
                    // may still carry a null value, which is passed on to writeCustom as it is.
                    writer.writeCustom("phoneNumberId", CustomType.ID, this@CreateTemplateMutation.phoneNumberId.value)
                }
            }
        }

        // Returns the same variables as a map in insertion order: name, content, then
        // phoneNumberId. It applies the same defined check as marshal, so both views agree on
        // whether phoneNumberId is present. For example, with phoneNumberId absent the map holds
        // two entries.
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["name"] = this@CreateTemplateMutation.name
            map["content"] = this@CreateTemplateMutation.content
            if (this@CreateTemplateMutation.phoneNumberId.defined) {
                map["phoneNumberId"] = this@CreateTemplateMutation.phoneNumberId.value
            }
            return map
        }
    }

    /**
     * This is used to uniquely identify a particular operation.
     */
    override fun operationId(): String = CreateTemplateMutation.DOCUMENT_ID

    /**
     * The raw GraphQL document, as a String.
     */
    override fun queryDocument(): String = CreateTemplateMutation.QUERY_DOCUMENT

    override fun wrapData(data: CreateTemplateMutation.Data?): CreateTemplateMutation.Data? = data

    /**
     * A fresh Data.Mapper on each call; it starts the nested parse chain.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<CreateTemplateMutation.Data> = CreateTemplateMutation.Data.Mapper()

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = CreateTemplateMutation.OPERATION_NAME

    /**
     * Passes this operation to OperationRequestBodyComposer, so the body is composed from this
     * class's own name, document, id and variables. The two flags decide whether the full document
     * text is sent and whether persisted-query data is added.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Compares all three constructor values, so two instances built with the same name, content
     * and phoneNumberId are equal. phoneNumberId is compared with Input's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreateTemplateMutation) {
            return false
        }
        return name == other.name && content == other.content && phoneNumberId == other.phoneNumberId
    }

    /**
     * Combines the three hashes with the multiplier 31, in the same order that equals checks them.
     * For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026. Int overflow wraps around.
     */
    override fun hashCode(): Int {
        return (name.hashCode() * 31 + content.hashCode()) * 31 + phoneNumberId.hashCode()
    }

    /**
     * Includes the full template content and the string form of the phoneNumberId Input.
     */
    override fun toString(): String =
        ("CreateTemplateMutation(" + "name=" + name + ", " + "content=" + content + ", " + "phoneNumberId=" + phoneNumberId + ')')

    /**
     * Root of the reply. It holds the single object returned by createConversationMessageTemplate,
     * which is non-null, so a reply with null there fails in Mapper.
     */
    class Data(
        val createConversationMessageTemplate: CreateConversationMessageTemplate
    ) : Operation.Data, ResponseData {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that = other
            return this.createConversationMessageTemplate == that.createConversationMessageTemplate
        }

        override fun hashCode(): Int {
            return this.createConversationMessageTemplate.hashCode()
        }

        override fun toString(): String =
            ("Data(" + "createConversationMessageTemplate=" + createConversationMessageTemplate + ')')

        class Mapper : ResponseFieldMapper<CreateTemplateMutation.Data> {

            // Reads FIELDS[0] as a nested object and parses it with
            // CreateConversationMessageTemplate.Mapper. The !! throws NullPointerException when
            // the reply has null in that field.
            override fun map(reader: ResponseReader): CreateTemplateMutation.Data = CreateTemplateMutation.Data(
                createConversationMessageTemplate =
                reader.readObject(CreateTemplateMutation.Data.FIELDS[0]) { reader ->
                    CreateTemplateMutation.CreateConversationMessageTemplate.Mapper().map(reader)
                }!!
            )
        }

        companion object {

            /**
             * The argument map mirrors the input object in QUERY_DOCUMENT. Entries of kind
             * Variable are filled from the operation variable of that name, while type is the
             * fixed literal TEMPLATE_MESSAGE. The trailing false marks the field as non-optional.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("createConversationMessageTemplate", "createConversationMessageTemplate", // Arguments: the mutation input, bound to the operation variables
                    java.util.Collections.singletonMap(
                        "input",
                        mapOf(
                            "conversationMessageTemplate" to mapOf(
                                "name" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "name"
                                ),
                                "content" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "content"
                                ),
                                "type" to "TEMPLATE_MESSAGE"
                            ),
                            "phoneNumberId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "phoneNumberId"
                            )
                        )
                    ), false, null)
            )
        }
    }

    /**
     * Mutation payload holding the __typename and the created template; both are required.
     */
    class CreateConversationMessageTemplate(
        val __typename: String,
        val conversationMessageTemplate: CreateTemplateMutation.ConversationMessageTemplate
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CreateConversationMessageTemplate) {
                return false
            }
            val that = other
            return this.__typename == that.__typename && this.conversationMessageTemplate == that.conversationMessageTemplate
        }

        override fun hashCode(): Int {
            return this.__typename.hashCode() * 31 + this.conversationMessageTemplate.hashCode()
        }

        override fun toString(): String =
            ("CreateConversationMessageTemplate(" + "__typename=" + __typename + ", " + "conversationMessageTemplate=" + conversationMessageTemplate + ')')

        class Mapper : ResponseFieldMapper<CreateTemplateMutation.CreateConversationMessageTemplate> {

            // Reads fields in FIELDS order: index 0 is the __typename string and index 1 is the
            // nested template object, parsed by ConversationMessageTemplate.Mapper. A null in
            // either field throws.
            override fun map(reader: ResponseReader): CreateTemplateMutation.CreateConversationMessageTemplate = CreateTemplateMutation.CreateConversationMessageTemplate(
                __typename = reader.readString(CreateTemplateMutation.CreateConversationMessageTemplate.FIELDS[0])!!,
                conversationMessageTemplate =
                reader.readObject(CreateTemplateMutation.CreateConversationMessageTemplate.FIELDS[1]) { reader ->
                    CreateTemplateMutation.ConversationMessageTemplate.Mapper().map(reader)
                }!!
            )
        }

        companion object {

            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("conversationMessageTemplate", "conversationMessageTemplate", null, false, null)
            )
        }
    }

    /**
     * The created template, whose own fields are held inside fragments rather than directly.
     */
    class ConversationMessageTemplate(
        val __typename: String,
        val fragments: CreateTemplateMutation.ConversationMessageTemplate.Fragments
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ConversationMessageTemplate) {
                return false
            }
            val that = other
            return this.__typename == that.__typename && this.fragments == that.fragments
        }

        override fun hashCode(): Int {
            return this.__typename.hashCode() * 31 + this.fragments.hashCode()
        }

        override fun toString(): String =
            ("ConversationMessageTemplate(" + "__typename=" + __typename + ", " + "fragments=" + fragments + ')')

        class Mapper : ResponseFieldMapper<CreateTemplateMutation.ConversationMessageTemplate> {

            // Reads __typename from FIELDS[0], then hands the same reader to
            // MessageTemplateFragment.MessageTemplateMapper.read, so the fragment is read from
            // this same object's fields.
            override fun map(reader: ResponseReader): CreateTemplateMutation.ConversationMessageTemplate = CreateTemplateMutation.ConversationMessageTemplate(
                __typename = reader.readString(CreateTemplateMutation.ConversationMessageTemplate.FIELDS[0])!!,
                fragments = CreateTemplateMutation.ConversationMessageTemplate.Fragments(
                    messageTemplate =
                    MessageTemplateFragment.MessageTemplateMapper.read(reader)
                )
            )
        }

        /**
         * Wraps the MessageTemplate fragment; equality and hashing go through that fragment alone.
         */
        class Fragments(
            val messageTemplate: MessageTemplateFragment
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                val that = other
                return this.messageTemplate == that.messageTemplate
            }

            override fun hashCode(): Int {
                return this.messageTemplate.hashCode()
            }

            override fun toString(): String = "Fragments(" + "messageTemplate=" + messageTemplate + ')'

            companion object {

                /**
                 * Declares the fragment spread as a fragment field keyed on __typename, with an
                 * empty condition list.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {

            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * The document is minified once, when the companion initializes. The \$ escapes keep Kotlin
     * from interpolating the GraphQL variable names.
     */
    companion object {

        /**
         * The raw GraphQL document, as a String.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateTemplate(\$name: String!, \$content: String!, \$phoneNumberId: ID) {\n  createConversationMessageTemplate(input: {conversationMessageTemplate: {name: \$name, content: \$content, type: TEMPLATE_MESSAGE}, phoneNumberId: \$phoneNumberId}) {\n    __typename\n    conversationMessageTemplate {\n      __typename\n      ...MessageTemplate\n    }\n  }\n}\nfragment MessageTemplate on ConversationMessageTemplate {\n  __typename\n  id\n  name\n  content\n}")
        /**
         * This is used to uniquely identify a particular request.
         */
        val DOCUMENT_ID: String = "9d7eeec8d1422115b6980c92d997bd5ae7dc601be08df901e33f78f51011873e"
        /**
         * Must match the operation name in QUERY_DOCUMENT, CreateTemplate.
         */
        val OPERATION_NAME: OperationName = object : OperationName {

            override fun name(): String = "CreateTemplate"
        }
    }
}
