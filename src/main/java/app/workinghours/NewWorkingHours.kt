/*
 * Carries a chosen day, its from and to times and an apply-to-all flag.
 */
package app.workinghours

import java.io.Serializable

data class NewWorkingHours(
    val selectedDay: String?,
    val fromHours: String,
    val toHours: String,
    val applyToAll: Boolean
) : Serializable
