/*
 * Implements UserNavigator through NavController calls. Most methods navigate to a destination or
 * action id with an argument bundle and the shared NavigationOptions.DEFAULT, while goBack pops
 * one entry. The class holds no state, and editing reuses the open path.
 */
package app.navigation2

import androidx.core.os.bundleOf
import android.os.Bundle
import app.navigation.ActionUsersManagementFragmentToUserRoleFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.utilities.UserStatus
import androidx.navigation.NavController
import app.navigation2.NavigationOptions.DEFAULT

class UserManagementNavigator : UserNavigator {
    
    override fun openUserManagement(
        navigationController: NavController,
        userInBusiness: UserInBusiness,
        currentUser: UserStatus
    ) {

        // Both values go into the bundle under the keys "userInBusiness" and "currentUser".
        // bundleOf throws IllegalArgumentException if either type cannot be stored in a Bundle.
        val navControllerArgs = bundleOf(
            Pair("userInBusiness", userInBusiness),
            Pair("currentUser", currentUser))

        navigationController.navigate(
            R.id.users_management,
            navControllerArgs,
            DEFAULT,
            null
        )
    }

    override fun showUserList(
        navigationController: NavController,
        nodeId: String?
    ) {

        // The node id is stored under the "userId" key and may be null, in which case the bundle
        // holds a null value under that key.
        val navControllerArgs = bundleOf(
            Pair("userId", nodeId))

        navigationController.navigate(
            R.id.users,
            navControllerArgs,
            DEFAULT,
            null
        )
    }

    override fun showUserPhoneNumbers(
        navigationController: NavController,
        nodeId: String
    ) {
        val navControllerArgs = hashMapOf<String, String>()
        navControllerArgs["nodeId"] = nodeId

        val bundle = Bundle()
        // The key was put just above, so this check always passes and the bundle always carries
        // nodeId.
        if (navControllerArgs.containsKey("nodeId")) {
            bundle.putString("nodeId", navControllerArgs["nodeId"])
        }

        navigationController.navigate(
            R.id.action_usersManagementFragment_to_userPhoneNumbersFragment,
            bundle,
            DEFAULT,
            null
        )
    }

    override fun editUserManagement(
        navigationController: NavController,
        userInBusiness: UserInBusiness,
        currentUser: UserStatus) {

        // Edit and open go to the same destination with the same arguments.
        openUserManagement(navigationController, userInBusiness, currentUser)
    }

    override fun confirmUserStatusChange(
        navigationController: NavController,
        toUserInBusiness: UserInBusiness,
        fromUserStatus: UserStatus
    ) {
        // The generated directions carry both values and the action id, so no bundle is built
        // here.
        val directions = ActionUsersManagementFragmentToUserRoleFragment(
            toUserInBusiness,
            fromUserStatus
        )

        navigationController.navigate(
            directions,
            DEFAULT
        )
    }

    override fun goBack(navigationController: NavController) {

        navigationController.popBackStack()
    }

    override fun toWorkspaceDetail(navigationController: NavController) {
        navigationController.navigate(R.id.workspace_details, null, DEFAULT, null)
    }
}
