package androidx.lifecycle

import java.util.Calendar
import java.util.Date

// The app's calendar-day checks for message and conversation timestamps (the models import them
// from this package), on the device's time zone.

private fun Date.dayStart(): Calendar = Calendar.getInstance().also {
    it.time = this
    it[Calendar.HOUR_OF_DAY] = 0
    it[Calendar.MINUTE] = 0
    it[Calendar.SECOND] = 0
    it[Calendar.MILLISECOND] = 0
}

// Rounded, so a day with a daylight-saving shift still counts as one.
private fun Date.daysBeforeToday(): Long =
    Math.round((Date().dayStart().timeInMillis - dayStart().timeInMillis) / 86_400_000.0)

fun Date.isToday(): Boolean = daysBeforeToday() == 0L

fun Date.isYesterday(): Boolean = daysBeforeToday() == 1L

/** Within the last seven calendar days, today included. */
fun Date.isWithinLastWeek(): Boolean = daysBeforeToday() < 7
