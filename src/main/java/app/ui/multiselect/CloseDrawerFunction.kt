/*
 * Callable that posts null to the drawer's option list when given a non-null option; null input
 * does nothing.
 */
package app.ui.multiselect

import com.raltafen.chalkboard.models.DrawerOption
import com.raltafen.chalkboard.ui.custom.CBOptionDrawer

class CloseDrawerFunction(private val drawer: CBOptionDrawer) : (DrawerOption?) -> Unit {
    override fun invoke(option: DrawerOption?) {
        if (option != null) { drawer.optionViewModel.drawerOptions.postValue(null) }
    }
}
