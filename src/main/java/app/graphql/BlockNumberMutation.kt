/*
 * Describes the blockNumber GraphQL mutation for the Apollo client: it carries a BlockNumberInput,
 * exposes it as the single "input" variable, and supplies the minified document, the operation
 * name and the request body. Going out, BlockNumberVariables hands the input to the writer under
 * the same "input" key that Data.FIELDS declares as the field argument. Coming back,
 * BlockNumberResponseMapper reads the first Data field into a BlockNumber, which holds a typename
 * and a list of BlockedContact entries, each wrapping a conversation.BlockedContact fragment. The
 * nested FIELDS arrays and the document's selections must stay aligned by name.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.BlockNumberInput
import java.util.LinkedHashMap

class BlockNumberMutation(val input: BlockNumberInput) :
    Mutation<BlockNumberMutation.Data, BlockNumberMutation.Data, Operation.Variables>, OperationDefaults<BlockNumberMutation.Data, BlockNumberMutation.Data, Operation.Variables> {

    /**
     * Marked transient so Java serialization skips the backing field; it is built once per
     * mutation as an inner instance, so it reads this mutation's input rather than holding its own
     * copy.
     */
    @Transient
    val variables = BlockNumberVariables()

    override fun operationId(): String {
        return "98c600187d983247b91ed83e3f342852f1b822a8a2cba1f1ce0e173ef686c27e"
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return BlockNumberResponseMapper()
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the raw and the wrapped type, so the parsed value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Delegates entirely to Apollo's composer with both flags unchanged; this class adds no body
     * content of its own.
     */
    override fun composeRequestBody(
        cache: Boolean,
        includeDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, cache, includeDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "BlockNumberMutation(input=" + this.input + ')'
    }

    /**
     * Equality and hash depend only on input, so two mutations with equal inputs are
     * interchangeable as map keys.
     */
    override fun hashCode(): Int {
        return this.input.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BlockNumberMutation) {
            return false
        }
        if (this.input != other.input) {
            return false
        }
        return true
    }

    class BlockNumber(blockedContacts: ArrayList<BlockedContact>, val typename: String) {

        /**
         * The ArrayList given to the constructor is stored without copying, so later changes made
         * by the caller show through blockedContacts.
         */
        val blockedContacts: List<BlockedContact> = blockedContacts

        override fun toString(): String {
            return "BlockNumber(__typename=" + this.typename + ", blockedContacts=" + this.blockedContacts + ')'
        }

        /**
         * Example: if the typename hashes to 2 and the list to 5, the result is 5 + 2 * 31 = 67;
         * large values wrap in Int arithmetic, and the same two fields drive equals.
         */
        override fun hashCode(): Int {
            return this.blockedContacts.hashCode() + (this.typename.hashCode() * 31)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BlockNumber) {
                return false
            }
            if (this.typename != other.typename) {
                return false
            }
            if (this.blockedContacts != other.blockedContacts) {
                return false
            }
            return true
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("blockedContacts", "blockedContacts", null, false, null)
            )
        }
    }

    /**
     * One entry of blockedContacts: its typename plus a Fragments holder for the fields selected
     * by the BlockedContact fragment in the document.
     */
    class BlockedContact(val typename: String, val fragments: Fragments) {

        override fun toString(): String {
            return "BlockedContact(__typename=" + this.typename + ", fragments=" + this.fragments + ')'
        }

        override fun hashCode(): Int {
            return this.fragments.hashCode() + (this.typename.hashCode() * 31)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BlockedContact) {
                return false
            }
            if (this.typename != other.typename) {
                return false
            }
            if (this.fragments != other.fragments) {
                return false
            }
            return true
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * The fully qualified conversation.BlockedContact is needed because the enclosing nested
         * class has the same simple name and would otherwise shadow it.
         */
        class Fragments(val blockedContact: conversation.BlockedContact) {

            override fun toString(): String {
                return "Fragments(blockedContact=" + this.blockedContact + ')'
            }

            override fun hashCode(): Int {
                return this.blockedContact.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (this.blockedContact != other.blockedContact) {
                    return false
                }
                return true
            }

            companion object {
                // 10 is the field type code of the fragment field
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Root of the response; its only field is the blockNumber object requested by the mutation.
     */
    class Data(val blockNumber: BlockNumber) : Operation.Data, ResponseData {

        override fun toString(): String {
            return "Data(blockNumber=" + this.blockNumber + ')'
        }

        override fun hashCode(): Int {
            return this.blockNumber.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (this.blockNumber != other.blockNumber) {
                return false
            }
            return true
        }

        /**
         * The argument map tells Apollo to fill the blockNumber argument "input" from the variable
         * named "input", the key that valueMap and the writer also use; renaming one side alone
         * breaks the link.
         */
        companion object {
            // 7 is the field type code of an object field
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("blockNumber", "blockNumber", mapOf("input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )), false, emptyList())
            )
        }
    }

    class BlockNumberResponseMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // Reads Data.FIELDS[0], so that field must stay first; a missing blockNumber throws
            // from !!, and a reader result other than BlockNumber throws ClassCastException.
            val blockNumber = reader.readObject(Data.FIELDS[0], BlockedContactListReader)!! as BlockNumber
            return Data(blockNumber)
        }
    }

    inner class BlockNumberVariables : Operation.Variables() {

        override fun marshaller(): InputFieldMarshaller {
            return BlockNumberVariablesWriter()
        }

        override fun valueMap(): Map<String, Any?> {
            val linkedHashMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
            // The map holds a single entry, input mapped to the mutation's input, which its
            // non-null type keeps from being null.
            linkedHashMap.put("input", this@BlockNumberMutation.input)
            return linkedHashMap
        }

        inner class BlockNumberVariablesWriter : InputFieldMarshaller {
            /**
             * Writes input as a nested object and leaves its inner fields to the marshaller that
             * the input object itself returns.
             */
            override fun marshal(writer: InputFieldWriter) {
                writer.writeObject("input", this@BlockNumberMutation.input.marshaller())
            }
        }
    }

    companion object {

        /**
         * Minified once when the companion is initialized; the ...BlockedContact spread relies on
         * the fragment definition appended in the same string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation blockNumber(\$input: BlockNumberInput!) {\n  blockNumber(input: \$input) {\n    __typename\n    blockedContacts {\n      __typename\n      ...BlockedContact\n    }\n  }\n}\nfragment BlockedContact on BlockedContact {\n  __typename\n  id\n  identity\n  medium\n  customer {\n    __typename\n    nodeId\n    id\n    givenName\n    familyName\n  }\n}"
        )

        /**
         * Must match the operation name declared in the document, blockNumber.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "blockNumber"
            }
        }
    }
}
