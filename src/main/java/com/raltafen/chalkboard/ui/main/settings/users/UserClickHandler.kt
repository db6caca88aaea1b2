/*
 * Handles a tap on a user by passing the user, the current user status and the nav controller to
 * editUserManagement; while the view model has no user status, a tap does nothing.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.models.UserInBusiness

class UserClickHandler(private val fragment: UsersFragment) : Function1<UserInBusiness, Unit> {
    override fun invoke(user: UserInBusiness) {
        with(fragment) {
            usersViewModel.userStatus?.let { userStatus ->
                analyticsService.value.editUserManagement(findNavController(), user, userStatus)
            }
        }
    }
}
