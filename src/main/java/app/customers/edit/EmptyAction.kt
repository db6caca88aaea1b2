package app.customers.edit

// Action that does nothing when invoked
object EmptyAction : () -> Unit {
    /**
     * A singleton, so every use shares this one no-op instance.
     */
    override fun invoke() {
    }
}
