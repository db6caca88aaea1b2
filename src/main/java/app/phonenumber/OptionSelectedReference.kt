/*
 * Acts on a drawer option chosen on the phone number settings screen by matching its title against
 * two string resources. One match removes the user with the option's itemId; the other opens user
 * management for the adapter's user with that id. Each handled branch then sets selectedOption
 * back to null.
 */
package app.phonenumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.DrawerOption
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

internal class OptionSelectedReference(private val fragment: PhoneNumberSettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val delivery = p1 as DrawerOption?
        val names = delivery?.title
        when {
            // A null option or any other title matches neither branch and leaves selectedOption as
            // it is.
            names == fragment.getString(R.string.remove_user) -> {
                fragment.phoneNumberSettingsViewModel.removeUser(delivery!!.itemId)
                fragment.settingsViewModel.selectedOption.value = null
            }
            names == fragment.getString(R.string.manage_user) -> {
                val value = fragment.usersAdapter
                val itemId = delivery!!.itemId
                val last = value.users.firstOrNull { it.id == itemId }
                if (last != null) {
                    // userStatus is forced non-null, so it must be set before a manage option is
                    // chosen.
                    fragment.callManager.openUserManagement(fragment.findNavController(), last, fragment.phoneNumberSettingsViewModel.userStatus!!)
                }
                // Cleared whether or not a user with a matching id was found.
                fragment.settingsViewModel.selectedOption.value = null
            }
        }
    }
}
