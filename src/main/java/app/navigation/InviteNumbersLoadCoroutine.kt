/*
 * Sends the invite using the fragment's nav args and selected numbers. selfAssign is true only
 * when the item-added adapter holds an item with id "userCanPickNewNumber".
 */
package app.navigation

import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

internal suspend fun InviteUserNumbersFragment.inviteNumbersLoadCoroutine() {
    inviteUserNumbersViewModel.inviteUsers(
        phoneNumber = args.email,
        role = args.userRole,
        permissions = userSelectedNumbers,
        selfAssign = this.getItemAddedAdapter().items.find {
            it.id == "userCanPickNewNumber"
        } != null
    )
}
