package app.selection

/** Receives the item a user picked in a customer list. */
interface CustomerSelectionListener<T> {
    fun onSelectionResult(result: T)
}
