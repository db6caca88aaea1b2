/*
 * Replaces the adapter's whole item list with the incoming days and then refreshes it.
 */
package app.workinghours

import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Handles new data coming in for individual working day items.
 */
class WorkingHoursPerDayHandler(
    private val fragment: WorkingHoursFragment
) : (List<WorkingDayViewModel>?) -> Unit {
    override fun invoke(workingDays: List<WorkingDayViewModel>?) {
        val adapter = fragment.adapter
        val items = adapter.items
        val condition = AcceptAllWorkingDays
        // AcceptAllWorkingDays matches every item, so this empties the list; null or empty input
        // leaves it empty.
        items.removeAll(condition)
        if (workingDays?.isNotEmpty() == true) {
            items.addAll(workingDays)
        }
        adapter.refresh()
    }
}
