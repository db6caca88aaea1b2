/*
 * A Factory whose get() picks its result by kind. Kind 0 wraps the provided Context in a
 * ContextHolder, and kind 1 builds a ContextPainter from that Context with 30. Any other kind
 * returns false cast to T.
 */
package app.payment

import android.content.Context
import provider.Provider
import factory.Factory
import app.painter.ContextPainter
import app.di3.ScopeHolder

class DependencyFactory<T>(
    private val kind: Int,
    private val delegate: Any,
) : Factory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (kind) {
            0 -> ContextHolder((delegate as Provider<Context>).get()) as T
            1 -> ContextPainter((delegate as Provider<Context>).get(), 30) as T
            else -> {
                (delegate as ScopeHolder<T>).javaClass
                false as T
            }
        }
    }
}
