/*
 * Sends a setDailyWorkingHours GraphQL mutation built from a phone number id, a week day, start
 * and end time strings and the applyToAllActiveDays flag, then parses the working hours the server
 * returns. The constructor arguments are read on demand by SetDayHoursVariables, which exposes
 * them as a value map and writes them into the request through its marshaller. composeRequestBody
 * hands the whole operation to Apollo's OperationRequestBodyComposer together with QUERY_DOCUMENT.
 * On the way back, SetDayHoursMapper reads the top-level object into Data, which nests
 * SetDailyWorkingHours, WorkingHours and a list of WorkingHour rows in the same shape as the
 * selection set in QUERY_DOCUMENT. The mutation and each response class compare by value over all
 * their fields.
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
 * Both data type parameters are Data because wrapData passes the parsed result through unchanged.
 * phoneNumberId is the only optional argument, matching the nullable ID variable in
 * QUERY_DOCUMENT, while the other four are declared non-null there.
 */
class SetDayHoursMutation(
    val phoneNumberId: Input<String>,
    val day: WeekDay,
    val startTime: String,
    val endTime: String,
    val applyToAllActiveDays: Boolean
) : Mutation<SetDayHoursMutation.Data, SetDayHoursMutation.Data, Operation.Variables>,
    OperationDefaults<SetDayHoursMutation.Data, SetDayHoursMutation.Data, Operation.Variables> {
    /**
     * Returns a fixed string that does not depend on the arguments, so every instance reports the
     * same id.
     */
    override fun operationId(): String =
        "a34b3ea1f5e16fbf9434ba0e44687467891b7c02589ac8a8b5d2dcaac3519021"
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Returns the object built once at construction, so repeated calls share one Variables
     * instance.
     */
    override fun variables(): Operation.Variables = variables
    /**
     * A new mapper is created on each call; it holds no state, so this costs nothing beyond the
     * allocation.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = SetDayHoursMapper()
    override fun wrapData(data: Data?): Data? = data

    /**
     * Delegates to Apollo's composer, which builds the JSON body from this operation's name and
     * variables and, depending on the two flags, from its query document and operationId().
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = SetDayHoursVariables(this)

    /**
     * Returns the shared companion name, which matches the operation name written in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Compares the five arguments in declaration order and returns false at the first difference;
     * phoneNumberId is compared as the Input wrapper, not as its bare value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetDayHoursMutation) {
            return false
        }
        if (phoneNumberId != other.phoneNumberId) {
            return false
        }
        if (day != other.day) {
            return false
        }
        if (startTime != other.startTime) {
            return false
        }
        if (endTime != other.endTime) {
            return false
        }
        if (applyToAllActiveDays != other.applyToAllActiveDays) {
            return false
        }
        return true
    }

    /**
     * Folds the five field hashes with the multiplier 31, letting Int overflow wrap. For example,
     * if the first three steps gave res = 2 and endTime hashed to 5, the next step gives 2 * 31 +
     * 5 = 67.
     */
    override fun hashCode(): Int {
        var res = phoneNumberId.hashCode()
        res = res * 31 + day.hashCode()
        res = res * 31 + startTime.hashCode()
        res = res * 31 + endTime.hashCode()
        // The flag hashes as 1 or 0
        res = res * 31 + (if (applyToAllActiveDays) 1 else 0)
        return res
    }

    /**
     * phoneNumberId is concatenated as the Input object itself, so the output shows that wrapper's
     * toString rather than the plain id string.
     */
    override fun toString(): String {
        return "SetDayHoursMutation(" +
            "phoneNumberId=" + phoneNumberId + ", " +
            "day=" + day + ", " +
            "startTime=" + startTime + ", " +
            "endTime=" + endTime + ", " +
            "applyToAllActiveDays=" + applyToAllActiveDays +
            ')'
    }

    /**
     * Root of the parsed response, holding the single non-null object that SetDayHoursMapper reads
     * from FIELDS[0].
     */
    class Data(val setDailyWorkingHours: SetDailyWorkingHours) : Operation.Data, ResponseData {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (setDailyWorkingHours != other.setDailyWorkingHours) {
                return false
            }
            return true
        }
        override fun hashCode(): Int {
            var res = setDailyWorkingHours.hashCode()
            return res
        }
        override fun toString(): String {
            return "Data(" +
                "setDailyWorkingHours=" + setDailyWorkingHours +
                ')'
        }

        companion object {
            /**
             * Describes the one top-level field for the reader. Its arguments form an input object
             * whose five entries are Variable references, resolved by name against the keys of
             * valueMap(). optional is false, and there are no conditions.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("setDailyWorkingHours", "setDailyWorkingHours", mapOf(
                        "input" to mapOf(
                            "phoneNumberId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "phoneNumberId"
                            ), "day" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "day"
                            ), "startTime" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "startTime"
                            ), "endTime" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "endTime"
                            ), "applyToAllActiveDays" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "applyToAllActiveDays"
                            )
                        )
                    ), false, emptyList())
            )
        }

    }

    /**
     * Middle level of the response, built through NamedObjectReader. Both fields are required,
     * matching optional false for each entry in FIELDS.
     */
    class SetDailyWorkingHours(val typename: String, val workingHours: WorkingHours) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SetDailyWorkingHours) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (workingHours != other.workingHours) {
                return false
            }
            return true
        }
        override fun hashCode(): Int {
            var res = typename.hashCode()
            res = res * 31 + workingHours.hashCode()
            return res
        }
        override fun toString(): String {
            return "SetDailyWorkingHours(" +
                "__typename=" + typename + ", " +
                "workingHours=" + workingHours +
                ')'
        }

        companion object {
            /**
             * Entries are looked up by position, as the mapper does with Data.FIELDS[0], so
             * reordering them changes which field each index reads.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("workingHours", "workingHours", null, false, null)
            )
        }

    }

    /**
     * The given list is stored as is, not copied, and is typed only as List. Null stands for an
     * absent list, which FIELDS allows by marking workingHours optional.
     */
    class WorkingHours(workingHours: ArrayList<WorkingHour>?, val typename: String) {
        val workingHours: List<WorkingHour>? = workingHours

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WorkingHours) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            // List equality is element by element and in order, using WorkingHour.equals, so the
            // same rows in a different order are unequal.
            if (workingHours != other.workingHours) {
                return false
            }
            return true
        }
        /**
         * A null list adds 0, so a WorkingHours with no list hashes to typename.hashCode() * 31.
         */
        override fun hashCode(): Int {
            var res = typename.hashCode()
            res = res * 31 + (workingHours?.hashCode() ?: 0)
            return res
        }
        override fun toString(): String {
            return "WorkingHours(" +
                "__typename=" + typename + ", " +
                "workingHours=" + workingHours +
                ')'
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("workingHours", "workingHours", null, true, null)
            )
        }

    }

    /**
     * One row of the returned schedule. day, start and end are required strings, while status and
     * weekDay may be null. Here day is a plain String, unlike the WeekDay argument of the
     * mutation.
     */
    class WorkingHour(
        val typename: String,
        val day: String,
        val start: String,
        val end: String,
        val status: DailyWorkingHoursStatus?,
        val weekDay: WeekDay?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WorkingHour) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (day != other.day) {
                return false
            }
            if (start != other.start) {
                return false
            }
            if (end != other.end) {
                return false
            }
            if (status != other.status) {
                return false
            }
            if (weekDay != other.weekDay) {
                return false
            }
            return true
        }
        /**
         * Null enums add 0, so two rows that differ only by one having a null status can still
         * collide when the other status hashes to 0.
         */
        override fun hashCode(): Int {
            var res = typename.hashCode()
            res = res * 31 + day.hashCode()
            res = res * 31 + start.hashCode()
            res = res * 31 + end.hashCode()
            res = res * 31 + (status?.hashCode() ?: 0)
            res = res * 31 + (weekDay?.hashCode() ?: 0)
            return res
        }
        override fun toString(): String {
            return "WorkingHour(" +
                "__typename=" + typename + ", " +
                "day=" + day + ", " +
                "start=" + start + ", " +
                "end=" + end + ", " +
                "status=" + status + ", " +
                "weekDay=" + weekDay +
                ')'
        }

        companion object {
            /**
             * status and weekDay are the only optional entries here, so they alone may be null in
             * a parsed row.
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

    /**
     * Exposes the mutation's arguments in two forms: valueMap() for argument resolution and
     * marshaller() for writing the request. Both read the mutation's properties at call time.
     */
    class SetDayHoursVariables : Operation.Variables {
        private val mutation: SetDayHoursMutation

        constructor(mutation: SetDayHoursMutation) {
            this.mutation = mutation
        }

        /**
         * phoneNumberId is put only when the Input is defined, so an absent input leaves the key
         * out, while a defined null value puts the key with null. day is stored as the WeekDay
         * enum itself, not as its raw string.
         */
        override fun valueMap(): Map<String, Any?> {
            return buildMap {
                if (mutation.phoneNumberId.defined) {
                    put("phoneNumberId", mutation.phoneNumberId.value)
                }
                put(
                    "day",
                    mutation.day
                )
                put(
                    "startTime",
                    mutation.startTime
                )
                put(
                    "endTime",
                    mutation.endTime
                )
                put(
                    "applyToAllActiveDays",
                    mutation.applyToAllActiveDays
                )
            }
        }

        /**
         * Returns a new marshaller on each call, bound to the same mutation.
         */
        override fun marshaller(): InputFieldMarshaller =
            SetDayHoursVariablesMarshaller(mutation)
        class SetDayHoursVariablesMarshaller : InputFieldMarshaller {
            private val mutation: SetDayHoursMutation

            constructor(mutation: SetDayHoursMutation) {
                this.mutation = mutation
            }

            // Writes the same keys in the same order as valueMap(), but sends day as its rawValue
            // string and phoneNumberId through the ID custom scalar, whose adapter comes from the
            // scalarTypeAdapters given to composeRequestBody. An undefined phoneNumberId is never
            // written, which the nullable ID variable permits.
            override fun marshal(writer: InputFieldWriter) {
                if (mutation.phoneNumberId.defined) {
                    writer.writeCustom(
                        "phoneNumberId",
                        CustomType.ID,
                        mutation.phoneNumberId.value
                    )
                }
                writer.writeString(
                    "day",
                    mutation.day.rawValue
                )
                writer.writeString(
                    "startTime",
                    mutation.startTime
                )
                writer.writeString(
                    "endTime",
                    mutation.endTime
                )
                writer.writeBoolean(
                    "applyToAllActiveDays",
                    mutation.applyToAllActiveDays
                )
            }

        }

    }

    class SetDayHoursMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // The !! throws NullPointerException when readObject returns null, so a null or
            // missing setDailyWorkingHours stops parsing instead of producing Data.
            val setDailyWorkingHours = reader.readObject<SetDailyWorkingHours>(
                Data.FIELDS[0],
                NamedObjectReader
            )!!
            return Data(
                setDailyWorkingHours = setDailyWorkingHours
            )
        }

    }

    companion object {
        /**
         * Minified once when the companion is first loaded. Dollar signs are escaped so Kotlin
         * keeps them as GraphQL variable markers instead of string templates, and the selection
         * set mirrors the three nested response classes field for field.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation setDayHours(" +
                "\$phoneNumberId: ID, " +
                "\$day: WeekDay!, " +
                "\$startTime: String!, " +
                "\$endTime: String!, " +
                "\$applyToAllActiveDays: Boolean!" +
                ") {\n" +
                "  setDailyWorkingHours(input: {phoneNumberId: " +
                "\$phoneNumberId, " +
                "day: \$day, " +
                "startTime: \$startTime, " +
                "endTime: \$endTime, " +
                "applyToAllActiveDays: \$applyToAllActiveDays}) {\n" +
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
        /**
         * Anonymous OperationName whose value equals the name declared in the mutation text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "setDayHours"
        }
    }
}
