/*
 * Period units, each tied to three string resources: its singular name, its frequency word and its
 * plural name.
 */
package com.raltafen.chalkboard.utilities

import com.raltafen.chalkboard.R

enum class PeriodType(
    val nameStringResId: Int,
    val frequencyStringResId: Int,
    val pluralNameStringResId: Int) {
    Day(R.string.day, R.string.daily, R.string.days),
    Week(R.string.week, R.string.weekly, R.string.weeks),
    Month(R.string.month, R.string.monthly, R.string.months),
    Year(R.string.year, R.string.yearly, R.string.years);
}
