package app.dialog.navigation

import androidx.fragment.app.FragmentActivity
import app.ui.multiselect.BindingFragment

/**
 * Puts a screen's fragment into an activity's container; FragmentNavigatorDelegate hands it to the
 * BaseNavigator.
 */
interface BaseCoordinator {
    fun showFragment(activity: FragmentActivity?, fragment: BindingFragment<*>)
}
