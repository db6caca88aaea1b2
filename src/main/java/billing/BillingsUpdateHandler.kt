package billing

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.business.model.BillingData
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BillingType
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment

/**
 * Shows the loaded billing information: the current plan's rows and the billing history in their lists, the next
 * billing date, the card on file (add card when there is none, change card when there is one) and the subscription
 * button (cancel an active subscription, renew a cancelled one, subscribe again otherwise); then swaps the loading layout for the content.
 */
class BillingsUpdateHandler(private val fragment: BillingsFragment) : Observer<List<BillingData>> {
    override fun onChanged(value: List<BillingData>) {
        val binding = fragment.contentBinding ?: return
        val plan = value.filter { it.billingType == BillingType.CURRENT_PLAN }
        val rows = plan.flatMap { it.billingData.orEmpty() }
        fragment.billingCurrentPlanAdapter.submit(rows)
        fragment.billingHistoryAdapter.submit(value.filter { it.billingType == BillingType.BILLING_HISTORY }.flatMap { it.billingHistory })
        val card = plan.firstNotNullOfOrNull { it.cardData }
        val date = plan.firstNotNullOfOrNull { it.billingDateData }?.nextBilingDate
        binding.labelThree.text = date ?: fragment.getString(R.string.billing_no_next_date)
        val last4 = card?.cardLastFourDigits
        binding.labelFive.text = if (last4 != null) {
            fragment.getString(R.string.billing_card_ending, last4, card.cardExpiry.orEmpty())
        } else {
            fragment.getString(R.string.billing_no_card)
        }
        binding.btnAddCard.isVisible = last4 == null
        binding.btnChangeCard.isVisible = last4 != null
        val action = when (fragment.viewModel.subscriptionStatus) {
            SubscriptionEntitlementStatus.ACTIVE -> R.string.cancel_subscription
            SubscriptionEntitlementStatus.CANCELLED -> R.string.renew_subscription
            else -> R.string.subscribe
        }
        binding.subscriptionButton.setButtonTextViewText(fragment.getString(action))
        fragment.setContentVisibility(rows.isEmpty())
        fragment.setLoadingVisible(false)
        binding.layoutLoading.isVisible = false
        binding.layoutContent.isVisible = true
    }
}
