/*
 * Reports any Throwable from the role screen as the generic error dialog through routingService;
 * the throwable's contents are not used.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.settings.users.UserRoleFragment

class UserRoleErrorHandler(private val fragment: UserRoleFragment) : (Throwable) -> Unit {
            override fun invoke(p1: Throwable) {
                fragment.routingService.value.showGenericError(fragment.findNavController(), null)
            }
        }
