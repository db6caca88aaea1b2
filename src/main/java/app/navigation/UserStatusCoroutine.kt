package app.navigation

import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

internal fun UsersManagementFragment.userStatusCoroutine() {
    // Passes null when there is no current user.
    userManagementViewModel.updateUserStatus(userManagementViewModel.currentUser?.status)
}
