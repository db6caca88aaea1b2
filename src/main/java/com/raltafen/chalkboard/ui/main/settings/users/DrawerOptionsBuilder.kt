/*
 * Opens an options drawer for one phone-number row. It writes two options, remove and manage, both
 * tagged with the row's id, into the view model's drawerOptions, then asks the router to show the
 * drawer.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.DrawerOption
import app.business.model.PhoneNumberRowItem

class DrawerOptionsBuilder(private val fragment: UsersManagementFragment) : Function1<PhoneNumberRowItem, Unit> {
    override fun invoke(number: PhoneNumberRowItem) {
        fragment.fragmentViewModel.drawerOptions.value = listOf(
            DrawerOption(
                R.drawable.ic_horizontal_rule,
                fragment.getString(R.string.remove_number),
                itemId = number.id
            ),
            DrawerOption(
                R.drawable.ic_hashtag,
                fragment.getString(R.string.manage_number),
                itemId = number.id
            )
        )
        // The options are published first, so they are already in place when the drawer is shown.
        fragment.router.showDrawer(fragment.findNavController())
    }
}
