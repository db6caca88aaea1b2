/*
 * Function object that, given a Throwable, has the invite-email fragment's router show it as an
 * error message through the fragment's nav controller.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment

final class InviteEmailErrorReference(private val fragment: InviteUsersEmailFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.router.value.showErrorMessage(fragment.findNavController(), it)
        return
    }
}
