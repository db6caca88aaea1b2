package app.navigation2

import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * Whole days from today to [date] (a subscription's expiration) in the default time zone, as
 * SubscriptionStateHandler reads it: 1 or more while at least a day is left, 0 or less after.
 */
fun daysSince(date: Date): Int =
    ChronoUnit.DAYS.between(LocalDate.now(), date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()).toInt()
