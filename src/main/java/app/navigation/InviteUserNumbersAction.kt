/*
 * Opens role help by handing this fragment's nav controller to the dependency's openRoleHelp; it
 * keeps no state and takes no input.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

class InviteUserNumbersAction(private val fragment: InviteUserNumbersFragment) : () -> Unit {
            override fun invoke() {
                fragment.dependency.value.openRoleHelp(fragment.findNavController())
            }
        }
