/*
 * Runs cancelUserInvite for userId in the users view model's scope and on its dispatcher.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment
import kotlinx.coroutines.launch

fun UsersFragment.inviteCanceledClickedCoroutine(userId: String) {
    usersViewModel.viewModelScope.launch(usersViewModel.dispatcher) {
        cancelUserInvite(usersViewModel, userId)
    }
}
