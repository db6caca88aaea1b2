package app.navigation2

import com.raltafen.chalkboard.ui.main.settings.sessions.ManageSessionsFragment.SessionCallbacks.ClearSessionsListener
import com.raltafen.chalkboard.ui.main.settings.sessions.ManageSessionsFragment.SessionCallbacks.ClearSessionsListener2
import app.graphql.SessionsQuery
import navigation.NavigationController

/**
 * Profile and session-management routing. Logging out the current session has two entry points:
 * the profile screen and the sessions list.
 */
interface ProfileNavigator {
    fun showProfile(navController: NavigationController)
    fun goBack(navController: NavigationController)
    fun showLogOutOtherSessions(
        navController: NavigationController,
        callback: ClearSessionsListener
    )
    fun showLogOutCurrentSessionFromProfile(
        navController: NavigationController
    )
    fun showLogOutCurrentSessionFromSessions(
        navController: NavigationController
    )
    fun showManageSessions(navController: NavigationController)
    fun openLicenses()
    /**
     * Logs out one chosen session. The callback is handed to that session's dialog.
     */
    fun showLogOutSession(
        navController: NavigationController,
        session: SessionsQuery.Node,
        callback: ClearSessionsListener2
    )
    fun dismissSessionsDialog(navController: NavigationController)
}
