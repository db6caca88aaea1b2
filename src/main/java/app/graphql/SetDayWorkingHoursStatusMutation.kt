/*
 * Defines the setDayWorkingHoursStatus mutation, which sends a phone number id, a weekday and a
 * daily status to setDailyWorkingHoursStatus and selects the returned working-hours list. The
 * variables object marshals phoneNumberId only when it is defined, plus the two enums as raw
 * strings, and composeRequestBody passes everything to Apollo's composer. Replies are read by
 * responseFieldMapper, which hands the top-level object to WrapperObjectMapper, while each nested
 * class's FIELDS array follows the document's selections in order.
 */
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
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay

/**
 * phoneNumberId is an Input so callers can leave it undefined, which drops it from the request;
 * day and status are always sent.
 */
data class SetDayWorkingHoursStatusMutation(
    val phoneNumberId: Input<String>,
    val day: WeekDay,
    val status: DailyWorkingHoursStatus
) : Mutation<SetDayWorkingHoursStatusMutation.Data, SetDayWorkingHoursStatusMutation.Data, Operation.Variables>,
    OperationDefaults<SetDayWorkingHoursStatusMutation.Data, SetDayWorkingHoursStatusMutation.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            val marshallerCompanion = InputFieldMarshaller.Companion
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    val phoneNumberIdInput = phoneNumberId
                    // When phoneNumberIdInput.defined is false, the key is left out entirely rather than
                    // written as null.
                    if (phoneNumberIdInput.defined) {
                        writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberIdInput.value)
                    }
                    // Enums are written as their rawValue strings, the form GraphQL enum variables
                    // take in JSON.
                    writer.writeString("day", day.rawValue)
                    writer.writeString("status", status.rawValue)
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // Unlike the marshaller, this map holds the enum objects themselves, but it skips
            // phoneNumberId under the same defined check.
            val map = LinkedHashMap<String, Any?>()
            val phoneNumberIdInput = phoneNumberId
            if (phoneNumberIdInput.defined) {
                map.put("phoneNumberId", phoneNumberIdInput.value)
            }
            map.put("day", day)
            map.put("status", status)
            return map
        }
    }

    /**
     * Data is already the result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }


    override fun variables(): Operation.Variables = variables

    override fun operationId(): String = "829747e7d005764c21223d414d6d4e57a1ba6aa8402ff339704dead496b6fa76"

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        val mapperCompanion = ResponseFieldMapper.Companion

        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                val setDailyWorkingHoursStatus =
                    reader.readObject(Data.FIELDS[0], WrapperObjectMapper) as SetDailyWorkingHoursStatus
                return Data(setDailyWorkingHoursStatus)
            }
        }
    }

    companion object {
        /**
         * $phoneNumberId is a nullable ID while $day and $status are required; the input object is
         * assembled inline in the document, so no input-object variable is declared. Dollar signs
         * are escaped to avoid Kotlin string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation setDayWorkingHoursStatus(\$phoneNumberId: ID, \$day: WeekDay!, \$status: DailyWorkingHoursStatus!) {\n" +
                    "  setDailyWorkingHoursStatus(input: {phoneNumberId: \$phoneNumberId, status: \$status, day: \$day}) {\n" +
                    "    __typename\n" +
                    "    workingHours {\n" +
                    "      __typename\n" +
                    "      workingHours {\n" +
                    "        __typename\n" +
                    "        day\n" +
                    "        start\n" +
                    "        end\n" +
                    "        status\n" +
                    "        weekDay\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "setDayWorkingHoursStatus"
        }
    }

    data class Data(val setDailyWorkingHoursStatus: SetDailyWorkingHoursStatus) :
        Operation.Data, ResponseData {

        companion object {
            /**
             * Each key of the inline input object maps to a Variable reference, mirroring the
             * document; false marks the field as required.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("setDailyWorkingHoursStatus", "setDailyWorkingHoursStatus", mapOf(
                        "input" to mapOf(
                            "phoneNumberId" to mapOf("kind" to "Variable", "variableName" to "phoneNumberId"),
                            "status" to mapOf("kind" to "Variable", "variableName" to "status"),
                            "day" to mapOf("kind" to "Variable", "variableName" to "day")
                        )
                    ), false, emptyList())
            )
        }
    }

    /**
     * Top-level result: the typename and a required WorkingHours wrapper.
     */
    data class SetDailyWorkingHoursStatus(
        val typename: String,
        val workingHours: WorkingHours
    ) {
        override fun toString(): String =
            "SetDailyWorkingHoursStatus(__typename=$typename, workingHours=$workingHours)"

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("workingHours", "workingHours", null, false, null)
            )
        }
    }

    /**
     * Unlike the other classes here, the list comes before typename in the constructor, so
     * positional construction and component1/component2 follow that order. The hashCode override
     * uses the same two values as the generated equals, so equal instances still hash alike; a
     * null list adds 0, giving typename.hashCode() * 31.
     */
    data class WorkingHours(
        val workingHours: List<WorkingHour>?,
        val typename: String
    ) {
        // Hashed and printed with __typename first, as in the response
        override fun hashCode(): Int = typename.hashCode() * 31 + (workingHours?.hashCode() ?: 0)

        override fun toString(): String =
            "WorkingHours(__typename=$typename, workingHours=$workingHours)"

        companion object {
            /**
             * The list is marked optional (true), so workingHours is null when the server returns
             * null.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("workingHours", "workingHours", null, true, null)
            )
        }
    }

    /**
     * One day's entry: day, start and end are required strings, while status and weekDay are
     * nullable enums.
     */
    data class WorkingHour(
        val typename: String,
        val day: String,
        val start: String,
        val end: String,
        val status: DailyWorkingHoursStatus?,
        val weekDay: WeekDay?
    ) {
        override fun toString(): String =
            "WorkingHour(__typename=$typename, day=$day, start=$start, end=$end, status=$status, weekDay=$weekDay)"

        companion object {
            /**
             * Order matches the document's selection of __typename, day, start, end, status and
             * weekDay; only the two enum fields are optional.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("day", "day", null, false, null),
                ResponseField.forString("start", "start", null, false, null),
                ResponseField.forString("end", "end", null, false, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forEnum("weekDay", "weekDay", null, true, null)
            )
        }
    }
}
