/*
 * Adapts a LiveData Observer to a plain callback: each change is handed to dispatch as it is,
 * whatever mode is set.
 */
package app.profile

import androidx.lifecycle.Observer

class ProfileObserverDispatcher(
    val mode: Int,
    val dispatch: (Any?) -> Unit,
) : Observer<Any?> {
    /**
     * Null values are forwarded as well, so every dispatch callback must accept null.
     */
    override fun onChanged(value: Any?) {
        // Every mode forwards the value unchanged.
        when (mode) {
            0 -> dispatch(value)
            1 -> dispatch(value)
            2 -> dispatch(value)
            3 -> dispatch(value)
            4 -> dispatch(value)
            5 -> dispatch(value)
            6 -> dispatch(value)
            7 -> dispatch(value)
            8 -> dispatch(value)
            9 -> dispatch(value)
            10 -> dispatch(value)
            11 -> dispatch(value)
            12 -> dispatch(value)
            13 -> dispatch(value)
            14 -> dispatch(value)
            15 -> dispatch(value)
            16 -> dispatch(value)
            17 -> dispatch(value)
            18 -> dispatch(value)
            19 -> dispatch(value)
            // Modes outside 0 to 20 reach the else branch, which also forwards the value.
            20 -> dispatch(value)
            else -> dispatch(value)
        }
    }
}

/** The dispatcher for a handler typed for its value; the value is handed on as it comes. */
@Suppress("UNCHECKED_CAST")
fun ProfileObserverDispatcher(mode: Int, dispatchedCallback: (Nothing) -> Unit): ProfileObserverDispatcher =
    ProfileObserverDispatcher(mode, dispatchedCallback as (Any?) -> Unit)
