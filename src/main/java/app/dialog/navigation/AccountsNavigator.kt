/*
 * Declares the account screen transitions, which take nullable activities, on top of modal
 * navigation.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

interface AccountsNavigator: ModalNavigator {
    fun openLogin(activity: FragmentActivity?)

    fun openSplash(activity: FragmentActivity?)

    fun restartToLogin()
}
