/*
 * Observer for the renew result: when the screen's content views exist, the subscription button
 * stops loading, and only an active status turns its label back to cancel.
 */
package billing

import androidx.lifecycle.Observer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment

/** The renew mutation's answer: an active subscription can be cancelled again. */
class RenewSuccessHandler(private val fragment: BillingsFragment) : Observer<SubscriptionEntitlementStatus> {
    override fun onChanged(value: SubscriptionEntitlementStatus) {
        val button = fragment.contentBinding?.subscriptionButton ?: return
        button.hideLoading()
        // Other statuses leave the label as it was.
        if (value == SubscriptionEntitlementStatus.ACTIVE) button.setButtonTextViewText(fragment.getString(R.string.cancel_subscription))
    }
}
