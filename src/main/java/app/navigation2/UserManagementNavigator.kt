package app.navigation2

import android.os.Bundle
import androidx.compose.ui.platform.a0_2
import app.navigation.ActionUsersManagementFragmentToUserRoleFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.utilities.UserStatus
import dq.g_2
import o6.n_2

class UserManagementNavigator : UserNavigator {
    
    override fun openUserManagement(
        navigationController: n_2,
        userInBusiness: UserInBusiness,
        currentUser: UserStatus
    ) {

        // The keys "userInBusiness" and "currentUser" must match the destination's argument names.
        val navControllerArgs = a0_2.m(
            g_2("userInBusiness", userInBusiness),
            g_2("currentUser", currentUser))

        navigationController.l(
            R.id.users_management,
            navControllerArgs,
            DEFAULT,
            null
        )
    }

    override fun showUserList(
        navigationController: n_2,
        nodeId: String
    ) {

        // The node id goes under the key "userId", while showUserPhoneNumbers sends it as
        // "nodeId".
        val navControllerArgs = a0_2.m(
            g_2("userId", nodeId))

        navigationController.l(
            R.id.users,
            navControllerArgs,
            DEFAULT,
            null
        )
    }

    override fun showUserPhoneNumbers(
        navigationController: n_2,
        nodeId: String
    ) {
        // The map holds "nodeId" after the next line, so the containsKey check always passes and
        // the bundle always carries the id.
        val navControllerArgs = hashMapOf<String, String>()
        navControllerArgs["nodeId"] = nodeId

        val bundle = Bundle()
        if (navControllerArgs.containsKey("nodeId")) {
            bundle.putString("nodeId", navControllerArgs["nodeId"])
        }

        navigationController.l(
            R.id.action_usersManagementFragment_to_userPhoneNumbersFragment,
            bundle,
            DEFAULT,
            null
        )
    }

    override fun editUserManagement(
        navigationController: n_2,
        userInBusiness: UserInBusiness,
        currentUser: UserStatus) {

        // Editing reuses openUserManagement, so both land on users_management with the same two
        // arguments.
        openUserManagement(navigationController, userInBusiness, currentUser)
    }

    override fun confirmUserStatusChange(
        navigationController: n_2,
        toUserInBusiness: UserInBusiness,
        fromUserStatus: UserStatus
    ) {
        val directions = ActionUsersManagementFragmentToUserRoleFragment(
            toUserInBusiness,
            fromUserStatus
        )

        // Typed directions carry the target user and the status it changes from.
        navigationController.p(
            directions,
            DEFAULT
        )
    }

    override fun goBack(navigationController: n_2) {

        navigationController.r()
    }
}
