/*
 * Suspends while the fragment's submitRole runs and returns its result.
 */
package app.navigation

import com.raltafen.chalkboard.ui.main.settings.users.UserRoleFragment

suspend fun UserRoleSetupCoroutine(fragment: UserRoleFragment) =
                fragment.submitRole()
