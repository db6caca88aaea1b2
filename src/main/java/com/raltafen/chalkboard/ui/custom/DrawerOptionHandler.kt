/*
 * Handles a chosen drawer option: observes the view model's selected-option data for the drawer's
 * view lifecycle, stores the option, then pops the drawer off the back stack.
 */
package com.raltafen.chalkboard.ui.custom

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.models.DrawerOption
import app.ui.multiselect.CloseDrawerFunction

class DrawerOptionHandler(private val drawer: CBOptionDrawer) : (DrawerOption) -> Unit {
    override fun invoke(drawerOption: DrawerOption) {
        drawer.optionViewModel.selectedOptionData.observe(drawer.viewLifecycleOwner, CloseDrawerFunction(drawer))
        drawer.optionViewModel.selectedOption.value = drawerOption
        drawer.findNavController().popBackStack()
    }
}
