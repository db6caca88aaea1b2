/*
 * Handles a tap on a user in the business. It posts two drawer options, remove user and manage
 * user, each tagged with the tapped user's id, to the fragment's settingsViewModel. It then opens
 * the drawer through the fragment's NavController, which needs the router to be a DialogNavigator.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.DrawerOption
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.routing.DialogNavigator
import androidx.navigation.fragment.NavHostFragment

class BusinessSelectedLambda(fragment: PhoneNumberSettingsFragment) : (UserInBusiness) -> Unit {

    private val fragment: PhoneNumberSettingsFragment = fragment

    override fun invoke(p1: UserInBusiness) {
        val frag = fragment
        frag.settingsViewModel.drawerOptions.postValue(listOf(
            DrawerOption(R.drawable.ic_horizontal_rule,
                frag.getString(R.string.remove_user), itemId = p1.id),
            DrawerOption(R.drawable.ic_user,
                frag.getString(R.string.manage_user), itemId = p1.id)))
        ((frag.router as DialogNavigator)).showDrawer(NavHostFragment.findNavController(frag))
    }
}
