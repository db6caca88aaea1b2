/*
 * Declares user-management navigation: opening or editing a user's management screen, listing
 * users, showing a user's phone numbers, confirming a status change, going back and opening
 * workspace details. Only showUserList accepts a null id.
 */
package app.navigation2

import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.utilities.UserStatus
import androidx.navigation.NavController

interface UserNavigator {

    fun openUserManagement(
        navigationController: NavController,
        userInBusiness: UserInBusiness,
        currentUser: UserStatus)

    fun showUserList(
        navigationController: NavController,
        nodeId: String?)

    fun showUserPhoneNumbers(
        navigationController: NavController,
        nodeId: String)

    fun editUserManagement(
        navigationController: NavController,
        userInBusiness: UserInBusiness,
        currentUser: UserStatus)

    fun confirmUserStatusChange(
        navigationController: NavController,
        toUserInBusiness: UserInBusiness,
        fromUserStatus: UserStatus)

    fun goBack(navigationController: NavController)
    fun toWorkspaceDetail(navigationController: NavController)
}
