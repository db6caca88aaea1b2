package paywall

import android.os.Handler
import android.os.Looper
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import java.util.TimerTask

/**
 * Scheduled 5000 ms after an inactive status and stored as pendingTimerTask, so a later status can
 * cancel it.
 */
class ProvisioningTimeoutTask(
    private val fragment: PaywallFragment
) : TimerTask() {

    override fun run() {
        // Runs on the timer thread; hand the check over to the main thread when there is one.
        val looper = Looper.getMainLooper()
        if (looper == null) {
            fragment.secondNumberProvisioningViewModel.checkSubscriptionStatus()
        } else {
            val handler = Handler(Looper.getMainLooper())
            val runnable: Runnable = ProvisioningTimeoutRunnable(fragment)
            handler.post(runnable)
        }
    }
}
