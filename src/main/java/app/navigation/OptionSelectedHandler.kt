/*
 * Acts on a drawer option by comparing its title with two string resources. remove_number launches
 * removal on the view model's scope, and manage_number navigates to the matching row's node. Any
 * other title, or a null option, changes nothing.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.DrawerOption
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import kotlinx.coroutines.launch

class OptionSelectedHandler(private val fragment: UsersManagementFragment) : (DrawerOption?) -> Unit {
        override fun invoke(p1: DrawerOption?) {
            val option = p1
            val title: String? = if (option != null) {
                option.title
            } else {
                null
            }
            // A null option gives a null title, which cannot equal a resource string, so the !!
            // calls below only ever see a non-null option.
            if (title == fragment.getString(R.string.remove_number)) {
                val uM = fragment.userManagementViewModel
                val nameArg = option!!.itemId
                // The selection is cleared right after the launch, without waiting for the removal
                // to finish.
                uM.viewModelScope.launch(uM.dispatcher) { removePhoneNumberCoroutine(uM, nameArg) }
                fragment.fragmentViewModel.selectedOption.value = null
            } else if (title == fragment.getString(R.string.manage_number)) {
                val adapter = fragment.usersAdapter.value
                val sItemId = option!!.itemId
                val find = adapter.items.firstOrNull { it.id == sItemId }
                // If no adapter row has the option's id, nothing is navigated but the selection is
                // still cleared.
                if (find != null) {
                    fragment.thirdService.value.navigateToGreetingName(fragment.findNavController(), find.nodeId)
                }
                fragment.fragmentViewModel.selectedOption.value = null
            }
        }

    }
