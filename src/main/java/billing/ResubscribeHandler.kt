package billing

import androidx.lifecycle.Observer
import app.graphql.ResubscribeBusinessMutation
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment

/** Subscribed again: the billing information (plan, next date, subscription button) is reloaded. */
class ResubscribeHandler(private val fragment: BillingsFragment) : Observer<ResubscribeBusinessMutation.ResubscribeBusiness> {
    override fun onChanged(value: ResubscribeBusinessMutation.ResubscribeBusiness) {
        fragment.contentBinding?.subscriptionButton?.hideLoading()
        fragment.viewModel.fetchBillingInformation()
    }
}
