/*
 * Fetches one node by ID over GraphQL and, when that node is a PhoneNumber, its auto-reply and
 * working-hours settings, then maps the JSON response into nested data classes. The query object
 * carries nodeId, and Variables hands it to the request both as a value map and through a writer
 * that marshals it as an ID scalar. Each data class keeps a FIELDS array whose index order
 * SettingsAutoReplyMapper relies on: it reads by index, going from Node into AsPhoneNumber, then
 * into AutoReply and WorkingHours, then Settings, then each WorkingHour. The query text, the
 * FIELDS arrays, the data classes and the mapper must list the same fields, so adding one means
 * changing all four.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.raltafen.chalkboard.type.AutoReplyStatus
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.type.WeekDay
import com.raltafen.chalkboard.type.WorkingHoursStatus

/**
 * Only nodeId is stored; it feeds the request variables and is the sole input to equals, hashCode
 * and toString below.
 */
class SettingsAutoReplyQuery(
    val nodeId: String
) : Query<SettingsAutoReplyQuery.Data, SettingsAutoReplyQuery.Data, Operation.Variables>, OperationDefaults<SettingsAutoReplyQuery.Data, SettingsAutoReplyQuery.Data, Operation.Variables> {
    /**
     * Created once per query; being an inner instance, it reads nodeId from this query, and the
     * transient mark keeps its backing field out of Java serialization.
     */
    @Transient
    val variables: Operation.Variables = Variables()

    /**
     * A fixed string returned for every instance, whatever nodeId is.
     */
    override fun operationId() = "a59d2cb3c962e6f36ae8c0710695765347a549fed651401c8f5d4a09450b1909"

    override fun queryDocument() = QUERY

    override fun name(): OperationName = OPERATION_NAME

    override fun variables() = variables

    /**
     * The data is returned unchanged, which is why Data serves as both the response type and the
     * wrapped type in the Query signature.
     */
    override fun wrapData(data: Data?) = data

    /**
     * A new mapper is made on each call; it holds no state, so sharing one would behave the same.
     */
    override fun responseFieldMapper() = SettingsAutoReplyMapper()

    /**
     * autoPersist and withDocument are passed on unchanged; OperationRequestBodyComposer decides what goes into
     * the body.
     */
    override fun composeRequestBody(
        autoPersist: Boolean,
        withDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withDocument, scalarTypeAdapters)

    inner class Variables : Operation.Variables() {
        // Holds a single entry, keyed by the same name as the $nodeId variable in QUERY.
        override fun valueMap(): Map<String, Any> = linkedMapOf(
                "nodeId" to nodeId
        )

        inner class VariablesWriter : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Written as the ID custom type so that it matches the declared type ID! of
                // $nodeId in QUERY.
                writer.writeCustom("nodeId", CustomType.ID, nodeId)
            }
        }

        override fun marshaller(): InputFieldMarshaller = VariablesWriter()
    }

    /**
     * node is null when the response has no node for the given ID; the mapper then returns
     * Data(node = null) without reading anything further.
     */
    data class Data(
        val node: Node?
    ) : Operation.Data, ResponseData {
        companion object {
            /**
             * The argument map marks id as a variable reference, so the value of nodeId is used,
             * as in node(id: $nodeId); the true flag lets node be null.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("node", "node", mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "nodeId"
                        )
                ), true, listOf())
            )
        }
    }

    /**
     * asPhoneNumber is filled only when the type condition on FIELDS[3] holds, and is null for
     * other node types.
     */
    data class Node(
        val __typename: String,
        val id: String,
        val nodeId: String,
        val asPhoneNumber: AsPhoneNumber?
    ) {
        companion object {
            /**
             * The mapper reads these by position, so index 0 must stay __typename, 1 id, 2 nodeId
             * and 3 the fragment.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf()),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, listOf()),
                    ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, listOf()),
                    // Fragment read only when the node is a PhoneNumber
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PhoneNumber"))))
            )
        }
    }

    /**
     * All fields but workingHours are required; the mapper throws a NullPointerException if any
     * required one is missing.
     */
    data class Settings(
        val __typename: String,
        val outOfHoursAutoReplyStatus: OutOfHoursAutoReplyStatus,
        val outOfHoursAutoReplyMessage: String,
        val outOfHoursVoicemailStatus: OutOfHoursVoicemailGreetingStatus,
        val outOfHoursVoicemailGreetingName: String,
        val workingHours: List<WorkingHour>?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf()),
                    ResponseField.forEnum("outOfHoursAutoReplyStatus", "outOfHoursAutoReplyStatus", null, false, listOf()),
                    ResponseField.forString("outOfHoursAutoReplyMessage", "outOfHoursAutoReplyMessage", null, false, listOf()),
                    ResponseField.forEnum("outOfHoursVoicemailStatus", "outOfHoursVoicemailStatus", null, false, listOf()),
                    ResponseField.forString("outOfHoursVoicemailGreetingName", "outOfHoursVoicemailGreetingName", null, false, listOf()),
                    ResponseField.forList("workingHours", "workingHours", null, true, listOf())
            )
        }
    }

    /**
     * day, start and end stay as raw strings with no parsing; status and weekDay are optional and
     * remain null when absent.
     */
    data class WorkingHour(
        val __typename: String,
        val day: String,
        val start: String,
        val end: String,
        val status: DailyWorkingHoursStatus?,
        val weekDay: WeekDay?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf()),
                    ResponseField.forString("day", "day", null, false, listOf()),
                    ResponseField.forString("start", "start", null, false, listOf()),
                    ResponseField.forString("end", "end", null, false, listOf()),
                    ResponseField.forEnum("status", "status", null, true, listOf()),
                    ResponseField.forEnum("weekDay", "weekDay", null, true, listOf())
            )
        }
    }

    /**
     * status is required, while settings may be null, in which case its whole subtree is skipped.
     */
    data class WorkingHours(
        val __typename: String,
        val status: WorkingHoursStatus,
        val settings: Settings?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf()),
                    ResponseField.forEnum("status", "status", null, false, listOf()),
                    ResponseField.forObject("settings", "settings", null, true, listOf())
            )
        }
    }

    /**
     * Both the status and the message are required, so a missing one makes the mapping fail.
     */
    data class AutoReply(
        val __typename: String,
        val autoReplyStatus: AutoReplyStatus,
        val autoReplyMessage: String
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf()),
                    ResponseField.forEnum("autoReplyStatus", "autoReplyStatus", null, false, listOf()),
                    ResponseField.forString("autoReplyMessage", "autoReplyMessage", null, false, listOf())
            )
        }
    }

    /**
     * autoReply and workingHours are declared non-null here, and the mapper enforces that with !!
     * when it builds this object.
     */
    data class AsPhoneNumber(
        val __typename: String,
        val id: String,
        val nodeId: String,
        val autoReply: AutoReply,
        val workingHours: WorkingHours
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf()),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, listOf()),
                    ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, listOf()),
                    ResponseField.forObject("autoReply", "autoReply", null, false, listOf()),
                    ResponseField.forObject("workingHours", "workingHours", null, false, listOf())
            )
        }
    }

    class SettingsAutoReplyMapper : ResponseFieldMapper<Data> {
        /**
         * Builds the tree depth-first in one pass; each nested lambda names its reader reader2,
         * and each one shadows the outer one, so every read uses the reader of the innermost
         * object being built. Enum fields are converted through fromRawValue, except
         * outOfHoursVoicemailStatus and weekDay, which go through safeValueOf.
         */
        override fun map(responseReader: ResponseReader): Data {
            // For the workingHours list, a null list stays null, so Settings.workingHours is null;
            // a list of 7 entries gives 7 WorkingHour objects, and a null entry inside the list
            // throws at the map { it!! } step.
            val nodeReader = responseReader.readObject<Node>(Data.FIELDS[0]
                ) { reader ->
                Node(
                    __typename = reader.readString(Node.FIELDS[0])!!,
                    id = reader.readCustomType<String>(Node.FIELDS[1] as ResponseField.CustomTypeField)!!,
                    nodeId = reader.readCustomType<String>(Node.FIELDS[2] as ResponseField.CustomTypeField)!!,
                    asPhoneNumber = reader.readFragment(Node.FIELDS[3]) { reader2 ->
                        AsPhoneNumber(
                            __typename = reader2.readString(AsPhoneNumber.FIELDS[0])!!,
                            id = reader2.readCustomType<String>(AsPhoneNumber.FIELDS[1] as ResponseField.CustomTypeField)!!,
                            nodeId = reader2.readCustomType<String>(AsPhoneNumber.FIELDS[2] as ResponseField.CustomTypeField)!!,
                            autoReply = reader2.readObject<AutoReply>(AsPhoneNumber.FIELDS[3]
                                ) { reader2 ->
                                AutoReply(
                                    __typename = reader2.readString(AutoReply.FIELDS[0])!!,
                                    autoReplyStatus = AutoReplyStatus.fromRawValue(reader2.readString(AutoReply.FIELDS[1])!!),
                                    autoReplyMessage = reader2.readString(AutoReply.FIELDS[2])!!
                                )
                            }!!,
                            workingHours = reader2.readObject<WorkingHours>(AsPhoneNumber.FIELDS[4]
                                ) { reader2 ->
                                WorkingHours(
                                    __typename = reader2.readString(WorkingHours.FIELDS[0])!!,
                                    status = WorkingHoursStatus.fromRawValue(reader2.readString(WorkingHours.FIELDS[1])!!),
                                    settings = reader2.readObject<Settings>(WorkingHours.FIELDS[2]
                                        ) { reader2 ->
                                        Settings(
                                            __typename = reader2.readString(Settings.FIELDS[0])!!,
                                            outOfHoursAutoReplyStatus = OutOfHoursAutoReplyStatus.fromRawValue(reader2.readString(Settings.FIELDS[1])!!),
                                            outOfHoursAutoReplyMessage = reader2.readString(Settings.FIELDS[2])!!,
                                            outOfHoursVoicemailStatus = OutOfHoursVoicemailGreetingStatus.safeValueOf(reader2.readString(Settings.FIELDS[3])!!),
                                            outOfHoursVoicemailGreetingName = reader2.readString(Settings.FIELDS[4])!!,
                                            workingHours = reader2.readList<WorkingHour>(Settings.FIELDS[5]) { item -> item.readObject<WorkingHour> { reader2 ->
                                                WorkingHour(
                                                    __typename = reader2.readString(WorkingHour.FIELDS[0])!!,
                                                    day = reader2.readString(WorkingHour.FIELDS[1])!!,
                                                    start = reader2.readString(WorkingHour.FIELDS[2])!!,
                                                    end = reader2.readString(WorkingHour.FIELDS[3])!!,
                                                    status = reader2.readString(WorkingHour.FIELDS[4])?.let { DailyWorkingHoursStatus.fromRawValue(it) },
                                                    weekDay = reader2.readString(WorkingHour.FIELDS[5])?.let { WeekDay.safeValueOf(it) }
                                                )
                                            } }?.map { it!! }
                                        )
                                    }
                                )
                            }!!
                        )
                    }
                )
            }

            // node is whatever readObject returned, null included; no other top-level field is
            // read.
            return Data(
                node = nodeReader
            )
        }
    }

    companion object {
        /**
         * Must match the operation name declared in QUERY, SettingsAutoReply.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SettingsAutoReply"
        }

        /**
         * The raw string writes each $ as ${'$'}, since a bare $ would start a Kotlin template;
         * trimMargin strips the leading margin and the | marks, and minify then compacts the text
         * once, when the companion object is initialized.
         */
        val QUERY: String = QueryDocumentMinifier.minify(
                """
        |query SettingsAutoReply(${'$'}nodeId: ID!) {
        |  node(id: ${'$'}nodeId) {
        |    __typename
        |    id
        |    nodeId
        |    ... on PhoneNumber {
        |      id
        |      nodeId
        |      autoReply {
        |        __typename
        |        autoReplyStatus
        |        autoReplyMessage
        |      }
        |      workingHours {
        |        __typename
        |        status
        |        settings {
        |          __typename
        |          outOfHoursAutoReplyStatus
        |          outOfHoursAutoReplyMessage
        |          outOfHoursVoicemailStatus
        |          outOfHoursVoicemailGreetingName
        |          workingHours {
        |            __typename
        |            day
        |            start
        |            end
        |            status
        |            weekDay
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )
    }

    /**
     * Two queries for the same nodeId are equal, so they can stand for one another as map keys or
     * in sets.
     */
    override fun equals(other: Any?) = this === other || other is SettingsAutoReplyQuery && 
            nodeId == other.nodeId

    /**
     * Derived only from nodeId, which keeps it consistent with equals.
     */
    override fun hashCode() = nodeId.hashCode()

    override fun toString() = "SettingsAutoReplyQuery(nodeId=$nodeId)"
}
