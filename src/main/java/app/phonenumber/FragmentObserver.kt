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
