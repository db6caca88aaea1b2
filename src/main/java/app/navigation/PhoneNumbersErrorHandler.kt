/*
 * On any exception, shows the generic error dialog through routingNavigator and then hides the
 * loading state; the exception is never inspected.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.settings.users.UserPhoneNumbersFragment

class PhoneNumbersErrorHandler(private val fragment: UserPhoneNumbersFragment) :
                (Exception) -> Unit {
                override fun invoke(p1: Exception) {
                    fragment.routingNavigator.showGenericError(fragment.findNavController(), null)
                    fragment.hideLoading()
                }
            }
