/*
 * Makes the users screen's progress bar visible; it does nothing while the content binding is
 * null.
 */
package app.navigation

import android.view.View
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment

    /**
     * Shows the progress bar.
     */
    internal class UsersLoadingHandler(private val fragment: UsersFragment)
        : (Unit) -> Unit {
        override fun invoke(unit: Unit) {
            fragment.contentBinding?.progressBar?.visibility = View.VISIBLE
        }
    }
