package app.phonenumber

import androidx.lifecycle.Observer

// Shared observer for several screens; each one forwards the value to its callback unchanged.
class FragmentObserver<T>( val type: Int,

                           val callback: (Any?) -> Unit) : Observer<Any?> {
    /**
     * The type value is never read here. Every value, including null, reaches callback.
     */
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }

}

/** The observer for a handler typed for its value; the value is handed on as it comes. */
@Suppress("UNCHECKED_CAST")
fun FragmentObserver(type: Int, dispatchedCallback: (Nothing) -> Unit): FragmentObserver<Any?> =
    FragmentObserver(type, dispatchedCallback as (Any?) -> Unit)
