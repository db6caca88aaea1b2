/*
 * Passes any Throwable it receives straight to the users fragment's own error handling.
 */
package app.navigation

import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment

    /**
     * Show an error dialog
     */
    internal class UsersErrorDialogHandler(private val fragment: UsersFragment)
        : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            fragment.handleError(error)
        }
    }
