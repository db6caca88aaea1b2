/*
 * Click listener for the users-management fragment, keyed by a fixed position. Position 0 goes
 * back through firstService, and every other position opens the profile update through
 * secondService.
 */
package app.navigation

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

final class UsersButtonClickListener(private val fragment: UsersManagementFragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> fragment.firstService.value.goBack(fragment.findNavController())
            else -> fragment.secondService.value.openUpdateProfile(fragment.findNavController())
        }
    }
}
