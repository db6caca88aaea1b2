package app.navigation2

import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.utilities.UserStatus
import o6.n_2

/**
 * Navigation entry points for users. Each call acts on the controller passed in.
 */
interface UserNavigator {

    fun openUserManagement(
        navigationController: n_2,
        userInBusiness: UserInBusiness,
        currentUser: UserStatus)

    fun showUserList(
        navigationController: n_2,
        nodeId: String)

    fun showUserPhoneNumbers(
        navigationController: n_2,
        nodeId: String)

    fun editUserManagement(
        navigationController: n_2,
        userInBusiness: UserInBusiness,
        currentUser: UserStatus)

    /**
     * toUserInBusiness is the user being changed, and fromUserStatus is the status it changes
     * from.
     */
    fun confirmUserStatusChange(
        navigationController: n_2,
        toUserInBusiness: UserInBusiness,
        fromUserStatus: UserStatus)

    fun goBack(navigationController: n_2)
}
