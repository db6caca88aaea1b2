/*
 * Reports any profile error by showing the navigator's generic error message; the throwable itself
 * is never read.
 */
package app.profile

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment

class ProfileErrorHandler(
    private val fragment: ProfileFragment,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        fragment.navigator.showErrorMessage(fragment.findNavController(), null)
    }
}
