package app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialogViewModel

/**
 * Navigation actions from the manage-sessions screen to the logout dialog, which reads the same
 * two arguments as from the profile (LogOutDialogArgs: "viewModel", "analyticsLogoutSource").
 * The view model decides what is logged out: this device, one other session, or all others.
 */
data class LogOutCurrentSessionDirections(
    val viewModel: LogOutDialogViewModel,
    val analyticsLogoutSource: AnalyticsLogoutSource = AnalyticsLogoutSource.SESSIONS
) : NavDirections {
    override val actionId: Int get() = R.id.action_manageSessionsFragment_to_logoutDialog
    override val arguments: Bundle get() = logOutDialogArguments(viewModel, analyticsLogoutSource)
}

data class LogOutSessionDirections(
    val viewModel: LogOutDialogViewModel,
    val analyticsLogoutSource: AnalyticsLogoutSource = AnalyticsLogoutSource.SESSIONS
) : NavDirections {
    override val actionId: Int get() = R.id.action_manageSessionsFragment_to_logoutDialog
    override val arguments: Bundle get() = logOutDialogArguments(viewModel, analyticsLogoutSource)
}

data class LogOutOtherSessionsDirections(
    val viewModel: LogOutDialogViewModel,
    val analyticsLogoutSource: AnalyticsLogoutSource = AnalyticsLogoutSource.SESSIONS
) : NavDirections {
    override val actionId: Int get() = R.id.action_manageSessionsFragment_to_logoutDialog
    override val arguments: Bundle get() = logOutDialogArguments(viewModel, analyticsLogoutSource)
}

private fun logOutDialogArguments(viewModel: LogOutDialogViewModel, source: AnalyticsLogoutSource) =
    Bundle().apply {
        putSerializable("viewModel", viewModel)
        putSerializable("analyticsLogoutSource", source)
    }
