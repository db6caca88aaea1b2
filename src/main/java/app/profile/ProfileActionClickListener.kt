/*
 * Handles taps on the two profile actions: action 0 opens the update-profile screen, and any other
 * value asks the view model to build the Typeform URL.
 */
package app.profile

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment

class ProfileActionClickListener(
    val fragment: ProfileFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.profileNavigation.openUpdateProfile(fragment.findNavController())
            else -> fragment.profileViewModel.parseDataAndCreateTypeformUrl()
        }
    }
}
