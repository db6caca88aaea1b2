/*
 * Sends the same invite as inviteNumbersLoadCoroutine, but selfAssign is always false whatever the
 * adapter lists.
 */
package app.navigation

import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

internal suspend fun InviteUserNumbersFragment.inviteNumbersRefreshCoroutine() {
    inviteUserNumbersViewModel.inviteUsers(
        phoneNumber = args.email,
        role = args.userRole,
        permissions = userSelectedNumbers,
        selfAssign = false,
    )
}
