/*
 * Modal navigator that can also show an error sheet fragment.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

interface ErrorNavigator: ModalNavigator {
    fun showErrorFragment(activity: FragmentActivity?, fragment: ErrorDialogFragment)
}
