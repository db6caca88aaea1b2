package app.graphql

import com.google.android.gms.internal.measurement.w8_2
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.WeekDay
import app.platform.t_2

/**
 * phoneNumberId is optional (declared "ID" without "!"), while day and status are required
 * (WeekDay! and DailyWorkingHoursStatus!).
 */
data class SetDayWorkingHoursStatusMutation(
    val phoneNumberId: t8.j_2<String>,
    val day: WeekDay,
    val status: DailyWorkingHoursStatus
) : t8.l_2 {

    override fun c(): String = QUERY_DOCUMENT

    @Transient
    private val variables: t8.m_2.b_2 = object : t8.m_2.b_2 {
        override fun b(): v8.d_2 {
            val marshallerCompanion = v8.d_2.a
            return object : v8.d_2 {
                override fun a(writer: v8.e_2) {
                    val phoneNumberIdInput = phoneNumberId
                    // When phoneNumberIdInput.b is false, the key is left out entirely rather than
                    // written as null.
                    if (phoneNumberIdInput.b) {
                        writer.d("phoneNumberId", CustomType.ID, phoneNumberIdInput.a)
                    }
                    // Enums are written as their rawValue strings.
                    writer.g("day", day.rawValue)
                    writer.g("status", status.rawValue)
                }
            }
        }

        override fun c(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            val phoneNumberIdInput = phoneNumberId
            // Same check as the marshaller above, so both views of the variables hold the same
            // keys.
            if (phoneNumberIdInput.b) {
                map.put("phoneNumberId", phoneNumberIdInput.a)
            }
            // This map holds the enum objects themselves, not their raw values.
            map.put("day", day)
            map.put("status", status)
            return map
        }
    }

    override fun d(data: t8.m_2.a_2): Data = data as Data

    override fun name(): t8.n_2 = OPERATION_NAME

    override fun e(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: t8.s_2
    ): es.i_2 {
        return w8_2.g(
            this,
            scalarTypeAdapters,
            autoPersistQueries,
            withQueryDocument
        )
    }


    override fun f(): t8.m_2.b_2 = variables

    override fun a(): String = "829747e7d005764c21223d414d6d4e57a1ba6aa8402ff339704dead496b6fa76"

    override fun b(): v8.i_2<Data> {
        val mapperCompanion = v8.i_2.a

        return object : v8.i_2<Data> {
            override fun a(reader: k9.a_2): Data {
                val setDailyWorkingHoursStatus =
                    reader.f(Data.FIELDS[0], WrapperObjectMapper) as SetDailyWorkingHoursStatus
                return Data(setDailyWorkingHoursStatus)
            }
        }
    }

    companion object {
        /**
         * GraphQL matches input object fields by name, so the order here (status before day) does
         * not need to follow the variable order.
         */
        val QUERY_DOCUMENT: String = t_2.o(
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

        val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
            override fun name(): String = "setDayWorkingHoursStatus"
        }
    }

    data class Data(val setDailyWorkingHoursStatus: SetDailyWorkingHoursStatus) :
        t8.m_2.a_2 {

        companion object {
            /**
             * The argument map repeats the inline input object. Each entry names the variable that
             * supplies it.
             */
            val FIELDS: Array<t8.q_2> = arrayOf(
                t8.q_2(
                    7,
                    "setDailyWorkingHoursStatus",
                    "setDailyWorkingHoursStatus",
                    mapOf(
                        "input" to mapOf(
                            "phoneNumberId" to mapOf("kind" to "Variable", "variableName" to "phoneNumberId"),
                            "status" to mapOf("kind" to "Variable", "variableName" to "status"),
                            "day" to mapOf("kind" to "Variable", "variableName" to "day")
                        )
                    ),
                    false,
                    emptyList()
                )
            )
        }
    }

    data class SetDailyWorkingHoursStatus(
        val typename: String,
        val workingHours: WorkingHours
    ) {
        override fun toString(): String =
            "SetDailyWorkingHoursStatus(__typename=$typename, workingHours=$workingHours)"

        companion object {
            /**
             * Each boolean flag tracks nullability: false pairs with a non-null property, true
             * with a nullable one.
             */
            val FIELDS: Array<t8.q_2> = arrayOf(
                t8.q_2.b_2.i(
                    "__typename",
                    "__typename",
                    false
                ),
                t8.q_2.b_2.h(
                    "workingHours",
                    "workingHours",
                    null,
                    false
                )
            )
        }
    }

    /**
     * The constructor takes workingHours before typename, the reverse of FIELDS, so positional
     * calls must pass the list first.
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
            val FIELDS: Array<t8.q_2> = arrayOf(
                t8.q_2.b_2.i(
                    "__typename",
                    "__typename",
                    false
                ),
                t8.q_2.b_2.g(
                    "workingHours",
                    "workingHours",
                    true
                )
            )
        }
    }

    /**
     * start and end stay plain strings and are not parsed. status and weekDay are nullable,
     * matching their true flags.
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
            val FIELDS: Array<t8.q_2> = arrayOf(
                t8.q_2.b_2.i(
                    "__typename",
                    "__typename",
                    false
                ),
                t8.q_2.b_2.i(
                    "day",
                    "day",
                    false
                ),
                t8.q_2.b_2.i(
                    "start",
                    "start",
                    false
                ),
                t8.q_2.b_2.i(
                    "end",
                    "end",
                    false
                ),
                t8.q_2.b_2.d(
                    "status",
                    "status",
                    true
                ),
                t8.q_2.b_2.d(
                    "weekDay",
                    "weekDay",
                    true
                )
            )
        }
    }
}
