package com.raltafen.chalkboard.utilities

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatters {
    // Some pre-made datetime formatters for ease of use.
    // Note: not all of these formatters are thread-safe.
    val serverFormatMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
    /**
     * This uses the default locale at construction, so later locale changes are not picked up. The
     * same applies to monthYearFormat and the DateFormat instances.
     */
    val dayFormat = SimpleDateFormat("EEEE") // eg: Sunday
    val dateFormatTime = DateFormat.getTimeInstance(DateFormat.SHORT) // eg: "6:30 PM"
    val dateFormatShort = DateFormat.getDateInstance(DateFormat.SHORT) // eg: "1/1/21"
    val dateFormatMedium = DateFormat.getDateInstance(DateFormat.DEFAULT) // eg: "Jan 1, 2021"
    val dateFormatLong = DateFormat.getDateInstance(DateFormat.LONG) // eg: "January 1, 2021"
    val dateFormatLongWithTime =
        DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT) // eg: "January 1, 2021 at 6:30 PM"
    val dateFormatDateOfBirth =
        DateFormat.getDateInstance(DateFormat.SHORT) // eg: "1/1/21"
    val monthYearFormat =
        SimpleDateFormat("MM/yyyy") // eg: "05/2017"


    // Server timestamps are in UTC, so the two server formatters parse and format in UTC.
    init {
        // Without this, the literal 'Z' would be ignored and the times would be read in the
        // device's time zone.
        val utc = TimeZone.getTimeZone("UTC")
        serverFormatMillis.timeZone = utc
        serverFormat.timeZone = utc
    }

    companion object DateFormatUtils {

        /**
         * One shared instance backs every call, so all callers share the same formatter objects.
         */
        val instance = DateFormatters()

        fun format(date: Date, format: Format): String = when (format) {
            // This always writes milliseconds, so the output can be parsed back by parse().
            Format.SERVER -> instance.serverFormatMillis.format(date)
            Format.DAY -> instance.dayFormat.format(date)
            Format.TIME -> instance.dateFormatTime.format(date)
            Format.SHORT -> instance.dateFormatShort.format(date)
            Format.MEDIUM -> instance.dateFormatMedium.format(date)
            Format.LONG -> instance.dateFormatLong.format(date)
            Format.LONGWITHTIME -> instance.dateFormatLongWithTime.format(date)
            Format.DATEOFBIRTH -> instance.dateFormatDateOfBirth.format(date)
            Format.MONTHYEAR -> instance.monthYearFormat.format(date)
        }

        /**
         * Parse a given string into a date object.
         * If the string cannot be parsed, the function will return null.
         */
        fun parse(serverDate: String): Date? {
            // Strings with milliseconds ("2021-01-01T18:30:00.123Z") match here, and those without
            // fall through to the second format. Any other shape returns null.
            try {
                return instance.serverFormatMillis.parse(serverDate)
            } catch (e: Exception) { }
            try {
                return instance.serverFormat.parse(serverDate)
            } catch (e: Exception) { }
            return null
        }

        /**
         * Parse a given server datetime string
         * and return a well-formatted string using the given format.
         * Return null if parsing fails.
         */
        fun formatServerDate(date: String?, format: Format): String? {
            // A null input returns null before any parsing is tried.
            val parsedDate = parse(date ?: return null) ?: return null
            return format(parsedDate, format)
        }

        /** [parse] under the name the conversation model calls it by. */
        fun iso8601ToDate(serverDate: String): Date? = parse(serverDate)

        /** [format] under the name the conversation model calls it by. */
        fun format2(date: Date, format: Format): String = format(date, format)
    }

    /**
     * Output formats supported by [DateFormatUtils.format].
     */
    enum class Format {
        SERVER, // Exact same format as server: "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        DAY, // eg: "Sunday"
        TIME, // eg: "6:30 PM"
        SHORT, // eg: "1/1/21"
        MEDIUM, // eg: "Jan 1, 2021"
        LONG, // eg: "January 1, 2021"
        LONGWITHTIME, // eg: "January 1, 2021 at 6:30 PM"
        DATEOFBIRTH, // eg: "1/1/21"
        MONTHYEAR // eg: "07/2021"
    }
}
