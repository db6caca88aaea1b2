package listeners

/**
 * Told which of several numbers the user picked.
 */
interface NumberSelectionListener<T> {
    fun onNumberSelected(phoneNumber: T)
}
