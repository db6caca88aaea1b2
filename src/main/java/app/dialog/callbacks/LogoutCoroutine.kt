/*
 * Logs the user out through the dialog's view model and records the logout as user-initiated from
 * the suspended source.
 */
package app.dialog.callbacks

import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog

internal fun logoutCoroutine(dlg: SubEndedAccSuspendedDialog) {
    dlg.logOutViewModel.logoutUserWithCall()
    dlg.analyticsTracker.trackLogout(AnalyticsLogoutReason.USER_INITIATED, AnalyticsLogoutSource.SUSPENDED)
}
