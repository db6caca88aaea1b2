package app.common

/**
 * Something whose state can be reset; the contacts import's view model implements it.
 */
interface Resettable {
    fun reset()
}
