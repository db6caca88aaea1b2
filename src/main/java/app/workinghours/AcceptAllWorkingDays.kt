package app.workinghours

/**
 * Predicate that matches every working day; used to clear the adapter's items.
 */
object AcceptAllWorkingDays : (WorkingDayViewModel) -> Boolean {
    /**
     * Always true, so removeAll with this predicate empties the whole list.
     */
    override fun invoke(model: WorkingDayViewModel): Boolean {
        return true
    }
}
