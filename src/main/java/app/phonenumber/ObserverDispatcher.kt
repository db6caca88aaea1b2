/*
 * Adapts a LiveData Observer to a plain callback: onChanged forwards each emitted value to the
 * stored callback. The kind number picks a branch of the when, but every branch, else included,
 * makes the same call with the value unchanged, so any integer behaves alike. The factory function
 * below lets a caller pass a handler typed for its own value, such as one taking a list, by
 * casting it to (Any?) -> Unit; the cast is unchecked, so nothing compares the handler's type with
 * what the LiveData emits when the observer is built.
 */
package app.phonenumber

import androidx.lifecycle.Observer

// Dispatches LiveData changes to functional observer handlers
internal class ObserverDispatcher(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Runs on each emission; a null value is passed straight through, and the receiving handler's
     * own cast decides whether null is allowed.
     */
    override fun onChanged(value: Any?) {
        // For example, a kind of 3 and a kind of -1 both end in callback.invoke(value) with the
        // same value.
        when (kind) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> callback.invoke(value)
            4 -> callback.invoke(value)
            5 -> callback.invoke(value)
            6 -> callback.invoke(value)
            7 -> callback.invoke(value)
            8 -> callback.invoke(value)
            9 -> callback.invoke(value)
            10 -> callback.invoke(value)
            11 -> callback.invoke(value)
            12 -> callback.invoke(value)
            13 -> callback.invoke(value)
            14 -> callback.invoke(value)
            15 -> callback.invoke(value)
            16 -> callback.invoke(value)
            17 -> callback.invoke(value)
            18 -> callback.invoke(value)
            19 -> callback.invoke(value)
            20 -> callback.invoke(value)
            21 -> callback.invoke(value)
            22 -> callback.invoke(value)
            23 -> callback.invoke(value)
            24 -> callback.invoke(value)
            25 -> callback.invoke(value)
            26 -> callback.invoke(value)
            27 -> callback.invoke(value)
            28 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}

/** The dispatcher for a handler typed for its value; the value is handed on as it comes. */
@Suppress("UNCHECKED_CAST")
internal fun ObserverDispatcher(kind: Int, dispatchedCallback: (Nothing) -> Unit): ObserverDispatcher =
    ObserverDispatcher(kind, dispatchedCallback as (Any?) -> Unit)
