/*
 * Reacts to a subscription status result by deciding whether the suspended-account dialog closes
 * or schedules its logout timer. A null result does nothing. It acts only while the dialog is the
 * current navigation destination, and it reads account and entitlement state from the session view
 * model's current user rather than from the query result.
 */
package app.dialog.callbacks

import androidx.navigation.fragment.findNavController
import app.graphql.UserSubscriptionSuspendedStatusQuery
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog

internal class SubscriptionStatusHandler(private val dlg: SubEndedAccSuspendedDialog) :
    (UserSubscriptionSuspendedStatusQuery.Me?) -> Unit {
    override fun invoke(me: UserSubscriptionSuspendedStatusQuery.Me?) {
        me?.also {
            // stop the logout timer if the user resubscribes
            val currentDest = dlg.findNavController().currentDestination
            // If the user has already navigated elsewhere, nothing is scheduled or cancelled.
            if (currentDest?.id != R.id.subEndedAccSuspendedDialog) return@also
            val sessionViewModel = dlg.sessionViewModel
            val isFrozen = sessionViewModel.user.value?.business?.accountStatus == AccountStatus.FROZEN
            // A frozen account keeps scheduling the logout whatever its entitlement status is.
            if (isFrozen){
                dlg.scheduleLogoutTimer()
            } else {
                val sub = sessionViewModel.user.value
                val entStatus =
                    sub?.business?.subscriptionEntitlements?.standard?.status
                // A missing status counts as inactive. For example, a user with no business yields
                // a null status and the timer is scheduled.
                val isInactive =
                    entStatus == null || entStatus == SubscriptionEntitlementStatus.INACTIVE
                            || entStatus == SubscriptionEntitlementStatus.EXPIRED || entStatus == SubscriptionEntitlementStatus.UNKNOWN__
                if (!isInactive) {
                    // Cancels any pending logout task before closing the dialog.
                    dlg.logoutTask?.cancel()
                    dlg.findNavController().navigateUp()
                } else {
                    dlg.scheduleLogoutTimer()
                }
            }
        }
    }
}
