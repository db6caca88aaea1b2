package billing

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import kotlinx.coroutines.launch
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment

/*
 * The billing screen's subscription actions, run by the confirmation that its subscription button opens
 * (ActionClickListener 13). Each answer reaches the screen through the view model's events; a failure is thrown to
 * the confirmation, which hands it to its onError.
 */

/** Cancels the web subscription at the end of its period (CancelSuccessHandler shows "renew"). */
suspend fun cancelSubscription(fragment: BillingsFragment) = fragment.viewModel.cancelSubscription()

/** Takes back a cancellation (RenewSuccessHandler shows "cancel" again). */
suspend fun renewSubscription(fragment: BillingsFragment) = fragment.viewModel.renewSubscription()

/** Subscribes an ended business again (ResubscribeHandler reloads the billing information). */
suspend fun resubscribeBusiness(fragment: BillingsFragment) = fragment.viewModel.resubscribeBusiness()

/**
 * Subscribing again failed: the error dialog says so, once the confirmation has closed and the billing screen is on
 * top again (opened while the confirmation stands, it would be popped with it).
 */
fun handleSubscriptionError(fragment: BillingsFragment) {
    val navController = NavHostFragment.findNavController(fragment)
    val entry = navController.getBackStackEntry(R.id.billingsFragment)
    entry.lifecycleScope.launch {
        entry.lifecycle.withResumed {
            fragment.analytics.showErrorDialog(navController, null, ErrorDialogFactory.fromThrowable(null, null))
        }
    }
}
