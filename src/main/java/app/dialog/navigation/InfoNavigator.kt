/*
 * Modal navigator that can also show an information dialog fragment.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

interface InfoNavigator : ModalNavigator {
    fun showInfoFragment(activity: FragmentActivity?, fragment: InformationDialog)
}
