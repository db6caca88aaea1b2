/*
 * Stateless Boolean callback that ignores its argument and does nothing.
 */
package app.forms

object BooleanNoOpFunction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
