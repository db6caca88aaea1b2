/*
 * Calls the view model's argument-free deleteUser, so no user is passed from here.
 */
package app.navigation

import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

internal fun UsersManagementFragment.reloadUsersCoroutine() {
    userManagementViewModel.deleteUser()
}
