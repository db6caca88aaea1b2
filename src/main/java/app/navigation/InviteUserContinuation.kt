/*
 * Calls inviteUser with no selected users, no name, no agent flag and email invitation off.
 */
package app.navigation

internal suspend fun inviteUserContinuation(viewModel: InviteUserNumbersViewModel) {
    viewModel.inviteUser(
        selectedUserIds = null,
        newUserIsAgent = null,
        newUserName = null,
        inviteNewUserByEmail = false
    )
}
