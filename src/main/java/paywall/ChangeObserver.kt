/*
 * Adapts a one-argument callback into a LiveData Observer.
 */
package paywall

import androidx.lifecycle.Observer
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment

class ChangeObserver(
    private val kind: Int,
    private val callback: Function1<Any?, Unit>
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Every kind passes the value unchanged to the callback; kind only picks the branch.
        when (kind) {
            0 -> {
                val index = PaywallFragment.FIRST_INDEX
                callback.invoke(value)
            }
            else -> callback.invoke(value)
        }
    }
}
