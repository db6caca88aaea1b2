package app.navigation2

import com.raltafen.chalkboard.ui.main.settings.sessions.ManageSessionsFragment.SessionCallbacks.ClearSessionsListener
import com.raltafen.chalkboard.ui.main.settings.sessions.ManageSessionsFragment.SessionCallbacks.ClearSessionsListener2
import app.graphql.SessionsQuery
import androidx.navigation.NavController

/**
 * Profile and session-management routing. Logging out the current session has two entry points:
 * the profile screen and the sessions list.
 */
interface ProfileNavigator {
    fun showProfile(navController: NavController)
    fun goBack(navController: NavController)
    fun showLogOutOtherSessions(
        navController: NavController,
        callback: ClearSessionsListener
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
     * Logs out one chosen session. The callback is handed to that session's dialog.
     */
    fun showLogOutSession(
        navController: NavController,
        session: SessionsQuery.Node,
        callback: ClearSessionsListener2
    )
    fun dismissSessionsDialog(navController: NavController)
}
