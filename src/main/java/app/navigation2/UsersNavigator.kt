package app.navigation2

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.UserRole
import app.navigation.ActionInviteUsersEmailFragmentToInviteUserNumbersFragment
import app.navigation.ActionInviteUsersRoleFragmentToInviteUsersEmailFragment
import o6.n_2

/**
 * Invite flow: role, then email, then numbers, then back to the users list. Each step carries
 * forward what the earlier steps chose.
 */
class UsersNavigator : RoleNavigator {
    override fun openInviteUsersEmail(navController: n_2, userRole: UserRole) {
        navController.p(
            ActionInviteUsersRoleFragmentToInviteUsersEmailFragment(userRole),
            NavigationOptions.NO_VALUE
        )
    }

    override fun openInviteUserNumbers(navController: n_2, role: UserRole, email: String) {
        navController.p(
            ActionInviteUsersEmailFragmentToInviteUserNumbersFragment(role, email),
            NavigationOptions.NO_VALUE
        )
    }

    override fun returnToUsers(navController: n_2) {
        navController.s(R.id.usersFragment, false)
    }

    override fun openInviteUsers(navController: n_2) {
        navController.l(
            R.id.invite_users,
            null,
            NavigationOptions.NO_VALUE,
            null
        )
    }


    /**
     * If j() or c() yields null, the "user_invited" flag is skipped, but the return to
     * usersFragment still happens.
     */
    override fun finishInviteUsers(navController: n_2) {
        // Tell the previous back stack entry that a user was invited
        navController.j()?.c()?.g(true, "user_invited")

        // Go back to the users list
        navController.s(R.id.usersFragment, false)
    }
}
