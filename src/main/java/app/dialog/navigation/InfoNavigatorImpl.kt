/*
 * Shows information dialogs through the delegated showDialog with the activity's fragment manager,
 * null when the activity is, under a fixed tag.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

class InfoNavigatorImpl(private val modalNavigator: ModalNavigator)
    : InfoNavigator,
        ModalNavigator by modalNavigator {

    override fun showInfoFragment(activity: FragmentActivity?, fragment: InformationDialog) {
        showDialog(activity, fragment, activity?.supportFragmentManager, "Information Dialog Fragment")
    }
}
