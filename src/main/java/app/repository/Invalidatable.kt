package app.repository

/**
 * Something whose loaded data can be marked as invalid.
 */
interface Invalidatable {
    /**
     * marks the loaded data as invalid
     */
    fun invalidate()
}
