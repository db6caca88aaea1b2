package app.navigation2

import navigation.NavigationController

/**
 * Opens and closes a session screen through the given controller.
 */
interface SessionNavigator {
    fun openSession(navController: NavigationController)
    fun closeSession(navController: NavigationController)
}
