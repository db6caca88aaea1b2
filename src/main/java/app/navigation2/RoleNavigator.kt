package app.navigation2

import androidx.navigation.NavController
import com.raltafen.chalkboard.type.UserRole

/**
 * The invite-users flow: role, then email, then numbers, then back to the users list.
 */
interface RoleNavigator {
    fun openInviteUsersEmail(navController: NavController, userRole: UserRole)
    fun openInviteUserNumbers(navController: NavController, role: UserRole, email: String)
    fun returnToUsers(navController: NavController)
    fun openInviteUsers(navController: NavController)
    fun finishInviteUsers(navController: NavController)
}
