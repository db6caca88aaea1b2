/*
 * Defines the setOutOfHoursAutoReplyStatus mutation, which sends a phone number id and a status
 * and parses the payload the server returns. A variables object tied to this instance supplies the
 * request: valueMap for lookups and marshaller for writing JSON, and both apply the same rule for
 * an absent phoneNumberId. On the way back, SetOutOfHoursAutoReplyStatusParser reads the top-level
 * object through OutOfHoursStatusMapper into OutOfHoursAutoReplyStatusPayload and wraps it in
 * SetOutOfHoursAutoReplyStatusData. The variable names must stay the same in three places:
 * QUERY_DOCUMENT, the FIELDS argument map and both variable writers.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus

/**
 * phoneNumberId is Input. When it is undefined, the variable is left out entirely, while a
 * defined null is sent as an explicit null. status is non-null and always sent.
 */
data class SetOutOfHoursAutoReplyStatusMutation(
    val phoneNumberId: Input<String?>,
    val status: OutOfHoursAutoReplyStatus
) : Mutation<SetOutOfHoursAutoReplyStatusMutation.SetOutOfHoursAutoReplyStatusData, SetOutOfHoursAutoReplyStatusMutation.SetOutOfHoursAutoReplyStatusData, Operation.Variables>, OperationDefaults<SetOutOfHoursAutoReplyStatusMutation.SetOutOfHoursAutoReplyStatusData, SetOutOfHoursAutoReplyStatusMutation.SetOutOfHoursAutoReplyStatusData, Operation.Variables> {
    override fun operationId() = "dbf87aef7766aa9fc550656e2673c0161ceda3cb6463ea82c9bf19a96c70fbd7"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = OPERATION_NAME

    /**
     * Because it is declared in the body and not the constructor, this field is left out of the
     * data class equals, hashCode and copy. It reads the constructor values each time it is
     * called, and those values never change.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // Example: a defined phoneNumberId of "42" gives keys phoneNumberId and status; an
        // undefined one gives only status; a defined null gives phoneNumberId mapped to null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (phoneNumberId.defined) {
                result["phoneNumberId"] = phoneNumberId.value
            }
            // The status goes into the map as the enum object itself, while the marshaller below
            // writes its raw string.
            result["status"] = status

            return result
        }

        // Keeps the same presence rule as valueMap, so the written JSON and the map always carry
        // the same keys.
        override fun marshaller() = InputFieldMarshaller { writer ->
            if (phoneNumberId.defined) {
                // Written as the ID custom scalar, to match the $phoneNumberId: ID declaration in
                // the document.
                writer.writeCustom("phoneNumberId", CustomType.ID,
                    if (phoneNumberId.value === null) null else phoneNumberId.value)
            }
            // The raw value is sent so the server gets the schema spelling of the enum.
            writer.writeString("status", status.rawValue)
        }
    }

    override fun variables() = variables

    override fun wrapData(data: SetOutOfHoursAutoReplyStatusData?) = data

    override fun responseFieldMapper() = SetOutOfHoursAutoReplyStatusParser()

    override fun composeRequestBody(autoPersist: Boolean, withDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersist, withDocument, scalarTypeAdapters)

    class SetOutOfHoursAutoReplyStatusData(
        val setOutOfHoursAutoReplyStatus: OutOfHoursAutoReplyStatusPayload
    ) : Operation.Data, ResponseData {
        companion object {
            /**
             * Each argument is a "kind": "Variable" reference naming the operation variable, not a
             * literal, so it is resolved against the values supplied for that call.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("setOutOfHoursAutoReplyStatus", "setOutOfHoursAutoReplyStatus", mapOf("input" to mapOf("phoneNumberId" to mapOf("kind" to "Variable",
                        "variableName" to "phoneNumberId"), "status" to mapOf("kind" to "Variable",
                        "variableName" to "status"))), false, emptyList())
            )
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetOutOfHoursAutoReplyStatusData) return false

            if (setOutOfHoursAutoReplyStatus != other.setOutOfHoursAutoReplyStatus) return false

            return true
        }

        override fun hashCode(): Int {
            return setOutOfHoursAutoReplyStatus.hashCode()
        }

        override fun toString() = "Data(setOutOfHoursAutoReplyStatus=$setOutOfHoursAutoReplyStatus)"
    }

    /**
     * All three fields are non-null and filled from FIELDS by index in the order __typename,
     * status, message.
     */
    class OutOfHoursAutoReplyStatusPayload(
        val typename: String,
        val outOfHoursAutoReplyStatus: OutOfHoursAutoReplyStatus,
        val outOfHoursAutoReplyMessage: String
    ) {
        companion object {
            /**
             * The status field is declared as an enum, so the reader hands back its raw string for
             * the mapper to convert.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("outOfHoursAutoReplyStatus", "outOfHoursAutoReplyStatus", null, false, null),
                ResponseField.forString("outOfHoursAutoReplyMessage", "outOfHoursAutoReplyMessage", null, false, null)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OutOfHoursAutoReplyStatusPayload) return false

            if (typename != other.typename) return false
            if (outOfHoursAutoReplyStatus != other.outOfHoursAutoReplyStatus) return false
            if (outOfHoursAutoReplyMessage != other.outOfHoursAutoReplyMessage) return false

            return true
        }

        /**
         * Folds the three fields in declaration order with a 31 multiplier, which is consistent
         * with equals.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + outOfHoursAutoReplyStatus.hashCode()
            result = 31 * result + outOfHoursAutoReplyMessage.hashCode()
            return result
        }

        override fun toString() =
            "SetOutOfHoursAutoReplyStatus(__typename=$typename, outOfHoursAutoReplyStatus=$outOfHoursAutoReplyStatus, outOfHoursAutoReplyMessage=$outOfHoursAutoReplyMessage)"
    }

    class SetOutOfHoursAutoReplyStatusParser : ResponseFieldMapper<SetOutOfHoursAutoReplyStatusData> {
        override fun map(reader: ResponseReader): SetOutOfHoursAutoReplyStatusData {
            // The object is read through OutOfHoursStatusMapper and cast to a nullable type, so a
            // null object fails at the !! with a NullPointerException.
            val setOutOfHoursAutoReplyStatus = reader.readObject(
                SetOutOfHoursAutoReplyStatusData.FIELDS[0],
                OutOfHoursStatusMapper()) as SetOutOfHoursAutoReplyStatusMutation.OutOfHoursAutoReplyStatusPayload?

            return SetOutOfHoursAutoReplyStatusData(
                setOutOfHoursAutoReplyStatus = setOutOfHoursAutoReplyStatus!!)
        }
    }

    companion object {
        /**
         * The $ signs are escaped so Kotlin keeps them literal. phoneNumberId is declared
         * nullable, in line with its Input type, and status is required with a !.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation setOutOfHoursAutoReplyStatus(\$phoneNumberId: ID, \$status: OutOfHoursAutoReplyStatus!) {\n" +
            "  setOutOfHoursAutoReplyStatus(input: {phoneNumberId: \$phoneNumberId, status: \$status}) {\n" +
            "    __typename\n" +
            "    outOfHoursAutoReplyStatus\n" +
            "    outOfHoursAutoReplyMessage\n" +
            "  }\n" +
            "}")
        /**
         * Starts with a lowercase letter, exactly as in the document, and must match it.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "setOutOfHoursAutoReplyStatus"
        }
    }
}
