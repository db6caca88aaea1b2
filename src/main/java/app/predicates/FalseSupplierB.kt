package app.predicates

/*
 * Function that always returns false.
 */
object FalseSupplierB : () -> Boolean {
    /**
     * Stateless singleton, so every caller shares this one instance.
     */
    override fun invoke(): Boolean {
        return false
    }
}
