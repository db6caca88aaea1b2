package app.templates

import androidx.lifecycle.Observer

/**
 * Routes every observed value to the callback. The callback must accept the observed value's
 * runtime type, since the unchecked cast cannot check it.
 */
class TemplateObserverDispatcher(
    private val kind: Int,
    private val callback: Function1<*, *>,
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Each kind belongs to the screen that registered the observer;
        // all of them hand the observed value to the callback unchanged.
        when (kind) {
            // Every kind, including unknown ones, takes the same path.
            0 -> (callback as Function1<Any?, Any?>).invoke(value)
            1 -> (callback as Function1<Any?, Any?>).invoke(value)
            2 -> (callback as Function1<Any?, Any?>).invoke(value)
            3 -> (callback as Function1<Any?, Any?>).invoke(value)
            else -> (callback as Function1<Any?, Any?>).invoke(value)
        }
    }
}
