/*
 * Declares opening and closing a session screen on a given NavController.
 */
package app.navigation2

import androidx.navigation.NavController

interface SessionNavigator {
    fun openSession(navController: NavController)
    fun closeSession(navController: NavController)
}
