/*
 * Callback for a day's switch, receiving that day's model and its new state.
 */
package app.workinghours

interface WorkingHoursDayListener {
    fun onDayToggled(day: WorkingDayViewModel, enabled: Boolean)
}
