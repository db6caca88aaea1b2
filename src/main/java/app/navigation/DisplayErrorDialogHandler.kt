/*
 * Turns any Throwable into the router's generic error dialog on this fragment's nav controller;
 * the throwable itself is never read or passed on.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

class DisplayErrorDialogHandler(private val fragment: UsersManagementFragment) : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            fragment.router.showGenericError(fragment.findNavController(), null)
        }
    }
