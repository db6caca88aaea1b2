/*
 * Defines the setMissedCallAutoReplyStatus mutation, which sends an optional phone number id and a
 * required AutoReplyStatus and returns the resulting status and reply message. The constructor
 * arguments feed one Variables object that both lists and serializes them, and it leaves out
 * phoneNumberId when its Input is undefined. On response, SetAutoReplyStatusMapper reads the
 * required setAutoReplyStatus object through AutoReplyResultReader and wraps it in Data. The
 * server's autoReplyStatus and autoReplyMessage come back under the aliases
 * missedCallAutoReplyStatus and missedCallAutoReplyMessage.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.AutoReplyStatus
import com.raltafen.chalkboard.type.CustomType

/**
 * phoneNumberId is wrapped in Input because the document declares it as a nullable ID, while
 * status is a plain non-null value matching AutoReplyStatus!.
 */
class SetMissedCallAutoReplyStatusMutation(
    val phoneNumberId: Input<String>, val status: AutoReplyStatus
) : Mutation<SetMissedCallAutoReplyStatusMutation.Data, SetMissedCallAutoReplyStatusMutation.Data, Operation.Variables>, OperationDefaults<SetMissedCallAutoReplyStatusMutation.Data, SetMissedCallAutoReplyStatusMutation.Data, Operation.Variables> {
    /**
     * The backing field is marked transient. The object reads the constructor properties when
     * called, so it always reflects the current arguments.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            // An undefined Input leaves the key out entirely, which differs from sending an
            // explicit null; a defined Input with a null value still adds the key.
            if (phoneNumberId.defined) {
                map["phoneNumberId"] = phoneNumberId.value
            }
            // Always present, because the mutation requires a status.
            map["status"] = status
            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same keys as valueMap and skips phoneNumberId under the same condition,
            // so the two views of the variables agree.
            return InputFieldMarshaller { writer: InputFieldWriter ->
                if (phoneNumberId.defined) {
                    writer.writeCustom(
                        "phoneNumberId", CustomType.ID, phoneNumberId.value
                    )
                }
                // The enum goes over the wire as its rawValue string, while valueMap keeps the
                // enum object itself.
                writer.writeString("status", status.rawValue)
            }
        }
    }

    override fun operationId(): String {
        // A fixed constant that is not computed from QUERY_DOCUMENT, so editing the document
        // leaves it unchanged.
        return "a9dcf6acfa1db220f48d46fc18f5b2aac12c189cf3141f8d5f59a7d210d0f7f3"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // A new stateless mapper is returned on each call.
        return SetAutoReplyStatusMapper()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is SetMissedCallAutoReplyStatusMutation) {
            return false
        }
        // Two mutations are equal when their Input wrappers and statuses are equal, so equal
        // instances carry the same variables.
        return phoneNumberId == o.phoneNumberId && status == o.status
    }

    override fun hashCode(): Int {
        return (phoneNumberId.hashCode() * 31) + status.hashCode()
    }

    override fun toString(): String {
        return "SetMissedCallAutoReplyStatusMutation(phoneNumberId=$phoneNumberId, status=$status)"
    }

    /**
     * Result object of the mutation; all three fields are required, and the two property names
     * follow the aliases used in the query.
     */
    class SetAutoReplyStatus(
        val typename: String,
        val missedCallAutoReplyStatus: AutoReplyStatus,
        val missedCallAutoReplyMessage: String
    ) {
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is SetAutoReplyStatus) {
                return false
            }
            return typename == o.typename && missedCallAutoReplyStatus == o.missedCallAutoReplyStatus && missedCallAutoReplyMessage == o.missedCallAutoReplyMessage
        }

        override fun hashCode(): Int {
            return ((typename.hashCode() * 31) + missedCallAutoReplyStatus.hashCode()) * 31 + missedCallAutoReplyMessage.hashCode()
        }

        override fun toString(): String {
            return "SetAutoReplyStatus(__typename=$typename, " + (
                "missedCallAutoReplyStatus=$missedCallAutoReplyStatus, " +
                "missedCallAutoReplyMessage=$missedCallAutoReplyMessage)"
            )
        }

        companion object {
            /**
             * The first name in each ResponseField is the response key (the alias) and the second
             * is the schema field, matching "missedCallAutoReplyStatus: autoReplyStatus" in the
             * document.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("missedCallAutoReplyStatus", "autoReplyStatus", null, false, null),
                ResponseField.forString("missedCallAutoReplyMessage", "autoReplyMessage", null, false, null)
            )
        }
    }

    class Data(
        val setAutoReplyStatus: SetAutoReplyStatus) : Operation.Data, ResponseData {
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Data) {
                return false
            }
            return setAutoReplyStatus == o.setAutoReplyStatus
        }

        override fun hashCode(): Int {
            return setAutoReplyStatus.hashCode()
        }

        override fun toString(): String {
            return "Data(setAutoReplyStatus=$setAutoReplyStatus)"
        }

        companion object {
            /**
             * The argument map mirrors the input object in the document and refers to both
             * variables by name as kind Variable instead of carrying their values.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("setAutoReplyStatus", "setAutoReplyStatus", mapOf(
                        Pair("input", mapOf(
                            Pair("phoneNumberId", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "phoneNumberId")
                            )),
                            Pair("status", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "status")
                            ))
                        ))
                    ), false, emptyList())
            )
        }
    }

    class SetAutoReplyStatusMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // A null result from AutoReplyResultReader throws NullPointerException, and any other
            // type fails the cast.
            return Data(
                reader.readObject(
                    Data.RESPONSE_FIELDS[0],
                    AutoReplyResultReader
                )!! as SetAutoReplyStatus
            )
        }
    }

    companion object {
        /**
         * The dollar signs are escaped so Kotlin keeps them as GraphQL variable markers instead of
         * string templates.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation setMissedCallAutoReplyStatus(\$phoneNumberId: ID, \$status: AutoReplyStatus!) {\n" + "  setAutoReplyStatus(input: {phoneNumberId: \$phoneNumberId, status: \$status}) {\n" + "    __typename\n" + "    missedCallAutoReplyStatus: autoReplyStatus\n" + "    missedCallAutoReplyMessage: autoReplyMessage\n" + "  }\n" + "}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "setMissedCallAutoReplyStatus"
            }
        }
    }
}
