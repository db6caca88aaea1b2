package app.forms

import androidx.lifecycle.Observer

/**
 * Observer shared by several screens (the customer form, the dialer): [selector] names the screen
 * that registered it; every value goes to [callback] unchanged.
 */
class LiveDataObserver<T>(
    private val selector: Int,
    private val callback: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
