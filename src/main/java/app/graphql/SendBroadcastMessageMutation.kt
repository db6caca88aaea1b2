/*
 * Describes a GraphQL mutation that sends a broadcast message using one required
 * SendBroadcastMessageInput and reads back a messageCount. The input feeds both the variables map
 * and the Marshaller, and both always include it because the document declares it non-null.
 * OperationRequestBodyComposer builds the request body from this object. Mapper then parses the
 * reply into Data, which wraps a SendBroadcastMessage holding __typename and messageCount. The
 * response classes define equals and hashCode by value over all their fields.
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
import app.input.SendBroadcastMessageInput
import java.util.LinkedHashMap

/**
 * Equality and hashing depend on input alone, so two mutations with equal inputs compare equal and
 * hash alike.
 */
class SendBroadcastMessageMutation(val input: SendBroadcastMessageInput) : Mutation<SendBroadcastMessageMutation.Data, SendBroadcastMessageMutation.Data, Operation.Variables>, OperationDefaults<SendBroadcastMessageMutation.Data, SendBroadcastMessageMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map.put("input", this@SendBroadcastMessageMutation.input)
            return map
        }

        // The Marshaller writes input as a nested object through the input's own marshaller,
        // matching the single entry in valueMap.
        override fun marshaller(): InputFieldMarshaller {
            return Marshaller(this@SendBroadcastMessageMutation)
        }
    }

    override fun operationId(): String {
        return "262332d1413026a79611daef9d9c7de2f94fa0c100318e1f084e98ed959ac88d"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun wrapData(data: Data?): Data? {
        return data as Data?
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Mapper()
    }

    /**
     * Delegates to OperationRequestBodyComposer, passing both flags and the scalar adapters
     * through unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "SendBroadcastMessageMutation(input=" + this.input + ")"
    }

    /**
     * Compares input only; a null or non-mutation argument fails the is check and returns false.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SendBroadcastMessageMutation) return false
        if (this.input != o.input) return false
        return true
    }

    override fun hashCode(): Int {
        return this.input.hashCode()
    }

    class Data(val sendBroadcastMessage: SendBroadcastMessage) : Operation.Data, ResponseData {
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
             * sendBroadcastMessage takes input as a Variable reference and is non-null (false);
             * its condition list is empty rather than null.
             */
            val FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forObject("sendBroadcastMessage", "sendBroadcastMessage", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), false, emptyList())
            )
        }
    }

    /**
     * messageCount is a non-null Int, so both fields must be present in the reply.
     */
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
            // Example: a typename that hashes to 10 with messageCount 3 gives 10 * 31 + 3 = 313; a
            // larger result wraps around on integer overflow.
            return this.__typename.hashCode() * 31 + this.messageCount
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is messageCount, the order in which a field reader
             * reads them.
             */
            val FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("messageCount", "messageCount", null, false, null)
            )
        }
    }

    class Mapper : ResponseFieldMapper<Data> {
        /**
         * Reads the one required object through NamedCountReader. The !! makes a null result throw
         * NullPointerException instead of building Data with a missing value.
         */
        override fun map(reader: ResponseReader): Data {
            return Data(
                reader.readObject<SendBroadcastMessage>(
                    Data.FIELDS[0],
                    NamedCountReader
                )!!
            )
        }
    }

    /**
     * Keeps the mutation so that marshal can read its input when it runs.
     */
    class Marshaller(mutation: SendBroadcastMessageMutation) : InputFieldMarshaller {
        val mutation: SendBroadcastMessageMutation = mutation

        override fun marshal(writer: InputFieldWriter) {
            // input is non-null by type, so it is always written, as the document's
            // SendBroadcastMessageInput! requires.
            writer.writeObject("input", mutation.input.marshaller())
        }
    }

    companion object {
        /**
         * Returns sendBroadcastMessage, the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "sendBroadcastMessage"
            }
        }
        /**
         * Declares $input as SendBroadcastMessageInput! and selects __typename and messageCount,
         * the same fields SendBroadcastMessage.FIELDS lists; minify compacts the whitespace once,
         * when the companion object loads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation sendBroadcastMessage(\$input: SendBroadcastMessageInput!) {\n  sendBroadcastMessage(input: \$input) {\n    __typename\n    messageCount\n  }\n}")
    }
}
