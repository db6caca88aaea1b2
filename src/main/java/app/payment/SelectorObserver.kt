package app.payment

import androidx.lifecycle.Observer

/**
 * The dialer's observer of its formatted number ([selector] 11): tells [callback] whether the number
 * is empty, which picks the customer button's label ("choose from customers" or "add customer").
 */
class SelectorObserver(
    private val selector: Int,
    private val callback: (Boolean) -> Unit,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        callback(value.isNullOrEmpty())
    }
}
