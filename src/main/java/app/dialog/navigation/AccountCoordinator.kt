/*
 * Declares the account actions (sign-out, splash, terms and login) on top of modal dialog
 * handling.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

interface AccountCoordinator: ModalCoordinator {
    fun signOut()

    fun openSplash(activity: FragmentActivity)

    fun openTerms()

    fun openLogin(activity: FragmentActivity)
}
