/*
 * Declares the app-level navigation (update sheets, app restart and clearing dialogs) on top of
 * modal navigation.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

interface AppAndSystemNavigator : ModalNavigator {
    fun showUpdateRequired(activity: FragmentActivity?)

    fun restartApp()

    fun clearDialogs()

    fun showUpdateRecommended(activity: FragmentActivity?)
}
