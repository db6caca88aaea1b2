/*
 * Drives the invite-users flow forward from role to email to numbers, using generated actions that
 * carry the chosen role and then the role with the email, all with the default options. It returns
 * by popping back to the users list without removing it. finishInviteUsers also flags the invite
 * on that list's saved state before popping.
 */
package app.navigation2

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.UserRole
import app.navigation.ActionInviteUsersEmailFragmentToInviteUserNumbersFragment
import app.navigation.ActionInviteUsersRoleFragmentToInviteUsersEmailFragment
import androidx.navigation.NavController

class UsersNavigator : RoleNavigator {
    override fun openInviteUsersEmail(navController: NavController, userRole: UserRole) {
        navController.navigate(
            ActionInviteUsersRoleFragmentToInviteUsersEmailFragment(userRole),
            NavigationOptions.DEFAULT
        )
    }

    /**
     * Needs both the role picked in the first step and the email from the second, so this call
     * must follow openInviteUsersEmail.
     */
    override fun openInviteUserNumbers(navController: NavController, role: UserRole, email: String) {
        navController.navigate(
            ActionInviteUsersEmailFragmentToInviteUserNumbersFragment(role, email),
            NavigationOptions.DEFAULT
        )
    }

    override fun returnToUsers(navController: NavController) {
        navController.popBackStack(R.id.usersFragment, false)
    }

    override fun openInviteUsers(navController: NavController) {
        navController.navigate(
            R.id.invite_users,
            null,
            NavigationOptions.DEFAULT,
            null
        )
    }


    /**
     * If the users list is not on the back stack, getOrNull yields null, so no flag is set and the
     * following pop finds no target.
     */
    override fun finishInviteUsers(navController: NavController) {
        // Tell the users list back stack entry that a user was invited
        runCatching { navController.getBackStackEntry(R.id.usersFragment) }.getOrNull()?.savedStateHandle?.set("user_invited", true)

        // Go back to the users list
        navController.popBackStack(R.id.usersFragment, false)
    }
}
