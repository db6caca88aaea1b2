/*
 * Implements ProfileNavigator. Each log-out dialog's view model is built here from the injected
 * AuthService, AudioRecorderApi and AccountCoordinator and passed to the dialog as a navigation
 * argument. Every call is a single navigate or popBackStack on the given NavController, except
 * openLicenses, which starts the licenses activity from the application context.
 * NavigationOptions.options is applied only for the profile, manage-sessions and the log-out
 * dialog opened from the profile; the other dialogs navigate without it.
 */
package app.navigation2

import android.content.Intent
import app.analytics.NoAnalyticsTracker
import app.auth2.AuthService
import app.dialog.navigation.AccountCoordinator
import app.profile.ProfileToLogoutDialogDirections
import app.settings.LogOutCurrentSessionDirections
import app.settings.LogOutOtherSessionsDirections
import app.settings.LogOutSessionDirections
import app.voip.AudioRecorderApi
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutOtherSessionsDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutSessionDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialogViewModel
import android.os.Bundle
import app.graphql.SessionsQuery
import androidx.navigation.NavController

class ProfileNavigatorImpl(
    val dataService: AuthService,
    val tokenHandler: AudioRecorderApi,
    val accountsCoordinator: AccountCoordinator
) : ProfileNavigator {
    override fun showProfile(navController: NavController) {
        navController.navigate(
            R.id.profile,
            null,
            NavigationOptions.options,
            null
        )
    }

    override fun goBack(navController: NavController) {
        navController.popBackStack()
    }

    override fun showLogOutOtherSessions(
        navController: NavController,
        callback: LogOutDialogViewModel.Callback
    ) {
        // The callback is set on the view model before navigating, so it is in place by the time
        // the dialog receives the view model.
        val viewModel = LogOutOtherSessionsDialogViewModel(dataService).apply {
            this.callback = callback
        }
        navController.navigate(
            LogOutOtherSessionsDirections(
                viewModel = viewModel
            )
        )
    }

    override fun showLogOutCurrentSessionFromProfile(
        navController: NavController
    ) {
        // The current-session view model takes all three dependencies and a NoAnalyticsTracker.
        // Only the direction, the options and the logout source (PROFILE here, SESSIONS in the
        // sessions variant) differ from showLogOutCurrentSessionFromSessions.
        val viewModel = LogOutCurrentSessionDialogViewModel(
            dataService,
            tokenHandler,
            accountsCoordinator,
            NoAnalyticsTracker()
        )
        navController.navigate(
            ProfileToLogoutDialogDirections(
                viewModel,
                AnalyticsLogoutSource.PROFILE
            ),
            NavigationOptions.options
        )
    }

    override fun showLogOutCurrentSessionFromSessions(
        navController: NavController
    ) {
        val viewModel = LogOutCurrentSessionDialogViewModel(
            dataService,
            tokenHandler,
            accountsCoordinator,
            NoAnalyticsTracker()
        )
        navController.navigate(
            LogOutCurrentSessionDirections(
                viewModel,
                AnalyticsLogoutSource.SESSIONS
            )
        )
    }

    override fun showManageSessions(navController: NavController) {
        navController.navigate(
            R.id.action_profileFragment_to_manageSessionsFragment,
            Bundle(),
            NavigationOptions.options,
            null
        )
    }

    override fun openLicenses() {
        // Does nothing when the application context is null. The title is set before the activity
        // starts. FLAG_ACTIVITY_NEW_TASK is set because the starting context may not be an
        // activity, and Android requires that flag in that case.
        ChalkboardApplication.getContext()?.let { context ->
            OssLicensesMenuActivity.setActivityTitle(context.getString(R.string.license_title))
            context.startActivity(
                Intent(context, OssLicensesMenuActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    override fun showLogOutSession(
        navController: NavController,
        session: SessionsQuery.Node,
        callback: LogOutDialogViewModel.Callback
    ) {
        // Only the session's id is passed on, and the callback is set before navigating, as in
        // showLogOutOtherSessions.
        val viewModel = LogOutSessionDialogViewModel(session.id, dataService).apply {
            this.callback = callback
        }

        navController.navigate(LogOutSessionDirections(viewModel))
    }

    override fun dismissSessionsDialog(navController: NavController) {
        navController.popBackStack()
    }
}
