/*
 * Wraps a no-argument lambda as a Function0 whose invoke runs it.
 */
package app.listeners

class ActionLambda(
    @JvmField val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
