/*
 * Contract for adding a fragment to an activity and for checking whether a new dialog may appear.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.multiselect.BindingFragment

interface BaseNavigator {
    fun canShowDialog(fragmentManager: FragmentManager): Boolean

    fun showFragment(activity: FragmentActivity?, fragment: BindingFragment<*>)
}
