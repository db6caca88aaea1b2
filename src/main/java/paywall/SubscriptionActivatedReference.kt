/*
 * Handles each subscription-status result during second-number setup. When the subscription is
 * active, it cancels any pending re-check and starts provisioning once, guarded by the view
 * model's isProvisioning flag. Otherwise it shows a slower-than-usual message and schedules a
 * re-check five seconds later with ProvisioningTimeoutTask. Each branch cancels pendingTimerTask
 * first, so at most one re-check scheduled from here stays live.
 */
package paywall

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import java.util.Timer
import kotlinx.coroutines.launch

class SubscriptionActivatedReference(
    private val receiver: PaywallFragment
) : Function1<Boolean?, Unit> {

    override fun invoke(subscriptionActivated: Boolean?) {
        val index = PaywallFragment.FIRST_INDEX
        val binding = receiver.binding
        if (binding != null) {
            // A null result counts as false, so it also schedules a re-check.
            val isActivated = subscriptionActivated == true
            val button = binding.actionButton

            if (isActivated) {
                val loadingText = receiver.getString(R.string.paywall_assigning_number)
                button.setLoadingTextViewText(loadingText)
                receiver.pendingTimerTask?.cancel()
                val viewModel = receiver.secondNumberProvisioningViewModel
                if (!viewModel.isProvisioning) {
                    // The flag is set before the call, so repeated true results do not start
                    // provisioning twice.
                    viewModel.isProvisioning = true
                    val scope = viewModel.viewModelScope
                    viewModel.provisionPhoneNumber()
                }
            } else {
                receiver.pendingTimerTask?.cancel()
                val loadingText = receiver.getString(R.string.taking_little_longer_than_usual_message)
                button.setLoadingTextViewText(loadingText)
                val task = ProvisioningTimeoutTask(receiver)
                // After 5000 ms the task posts checkSubscriptionStatus to the main thread.
                timer.schedule(task, 5000L)
                receiver.pendingTimerTask = task
            }
        }
    }

    private companion object {
        // Shared so repeated re-checks reuse a single timer thread.
        val timer = Timer()
    }
}
