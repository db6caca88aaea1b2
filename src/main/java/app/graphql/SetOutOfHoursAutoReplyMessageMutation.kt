package app.graphql

import com.apollographql.apollo.api.Input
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
import com.raltafen.chalkboard.type.CustomType
import java.util.LinkedHashMap

/**
 * Sets the out-of-hours auto-reply message. The document declares phoneNumberId as a nullable ID,
 * so the caller can leave it unset.
 */
class SetOutOfHoursAutoReplyMessageMutation(
    val phoneNumberId: Input<String>,
    val message: String
) : Mutation<SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageData, SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageData, Operation.Variables>, OperationDefaults<SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageData, SetOutOfHoursAutoReplyMessageMutation.SetOutOfHoursAutoReplyMessageData, Operation.Variables> {

    /**
     * This field is skipped by Java serialization. It reads the outer properties each time it is
     * called, so it holds no copy of them.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {

        override fun marshaller(): InputFieldMarshaller {
            val companionField = InputFieldMarshaller.Companion
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // When phoneNumberId.defined is false, the key is left out entirely. The writer here
                    // and the map in c() must apply the same rule.
                    if (phoneNumberId.defined) {
                        writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
                    }
                    // The message is always written, because the document declares $message as
                    // String!.
                    writer.writeString("message", message)
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            if (phoneNumberId.defined) {
                map["phoneNumberId"] = phoneNumberId.value
            }
            map["message"] = message
            return map
        }
    }

    data class SetOutOfHoursAutoReplyMessageData(
        val setOutOfHoursAutoReplyMessage: SetOutOfHoursAutoReplyMessageResult
    ) : Operation.Data, ResponseData {
        override fun toString(): String {
            return "Data(setOutOfHoursAutoReplyMessage=$setOutOfHoursAutoReplyMessage)"
        }

        public companion object {
            /**
             * The argument map mirrors the document. The variable message is sent as the input
             * field content, so renaming one side means changing the other.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("setOutOfHoursAutoReplyMessage", "setOutOfHoursAutoReplyMessage", mapOf(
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
                    ), false, emptyList())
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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("outOfHoursAutoReplyMessage", "outOfHoursAutoReplyMessage", null, false, null)
            )
        }
    }

    public companion object {
        /**
         * Variable names and the selection set must match the argument map and the result fields.
         * __typename is requested because the result class stores it.
         */
        val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("mutation setOutOfHoursAutoReplyMessage(\$phoneNumberId: ID, \$message: String!) {\n  setOutOfHoursAutoReplyMessage(input: {phoneNumberId: \$phoneNumberId, content: \$message}) {\n    __typename\n    outOfHoursAutoReplyMessage\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "setOutOfHoursAutoReplyMessage"
            }
        }
    }

    public override fun operationId(): String {
        return "11c6301738db435e3dc5e0bdeaa5c956ca5a21be3a20ecb634cbe3bbcd29f29a"
    }

    public override fun responseFieldMapper(): ResponseFieldMapper<SetOutOfHoursAutoReplyMessageData> {
        val companionField = ResponseFieldMapper.Companion
        return object : ResponseFieldMapper<SetOutOfHoursAutoReplyMessageData> {
            override fun map(reader: ResponseReader): SetOutOfHoursAutoReplyMessageData {
                // The !! throws when the mapper yields null. The cast throws if the mapper returns
                // any other type.
                val result = reader.readObject(
                    SetOutOfHoursAutoReplyMessageData.RESPONSE_FIELDS[0],
                    SetOutOfHoursAutoReplyMessageResultMapper
                )!! as SetOutOfHoursAutoReplyMessageResult
                return SetOutOfHoursAutoReplyMessageData(result)
            }
        }
    }

    public override fun queryDocument(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * The data is returned unchanged, since both generic data types are the same class.
     */
    public override fun wrapData(data: SetOutOfHoursAutoReplyMessageData?): SetOutOfHoursAutoReplyMessageData? {
        return data
    }

    public override fun composeRequestBody(
        z: Boolean,
        z2: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, z, z2, scalarTypeAdapters)
    }

    public override fun variables(): Operation.Variables {
        return variables
    }

    public override fun name(): OperationName {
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
