/*
 * Declares the navigation for the profile and its session-management screens, most of it opening
 * log-out dialogs for different sets of sessions. openLicenses alone takes no NavController.
 */
package app.navigation2

import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialogViewModel
import app.graphql.SessionsQuery
import androidx.navigation.NavController

interface ProfileNavigator {
    fun showProfile(navController: NavController)
    fun goBack(navController: NavController)
    fun showLogOutOtherSessions(
        navController: NavController,
        callback: LogOutDialogViewModel.Callback
    )
    fun showLogOutCurrentSessionFromProfile(
        navController: NavController
    )
    fun showLogOutCurrentSessionFromSessions(
        navController: NavController
    )
    fun showManageSessions(navController: NavController)
    fun openLicenses()
    /**
     * session identifies the single session that the dialog offers to log out.
     */
    fun showLogOutSession(
        navController: NavController,
        session: SessionsQuery.Node,
        callback: LogOutDialogViewModel.Callback
    )
    fun dismissSessionsDialog(navController: NavController)
}
