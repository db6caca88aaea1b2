/*
 * A shared callback that does nothing, for places that require a () -> Unit.
 */
package app.navigation2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
