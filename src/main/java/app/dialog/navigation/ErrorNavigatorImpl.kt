/*
 * Shows error sheets through the delegated showDialog with the activity's fragment manager, null
 * when the activity is, under a fixed tag.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

class ErrorNavigatorImpl(
        private val modalNavigator: ModalNavigator
): ErrorNavigator, ModalNavigator by modalNavigator {

    override fun showErrorFragment(activity: FragmentActivity?, fragment: ErrorDialogFragment) {
        showDialog(activity, fragment, activity?.supportFragmentManager, "Error Dialog Fragment")
    }
}
