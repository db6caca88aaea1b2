/*
 * Ignores the Boolean value, including null, and always calls showRoleChangedAndExit on the
 * fragment.
 */
package app.navigation

import com.raltafen.chalkboard.ui.main.settings.users.UserRoleFragment

class UserRoleToggleHandler(private val fragment: UserRoleFragment) :
            (Boolean?) -> Unit {
            override fun invoke(p1: Boolean?) {
                fragment.showRoleChangedAndExit()
            }
        }
