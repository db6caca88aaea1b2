/*
 * Opens the phone numbers destination with no arguments, using the shared
 * NavigationOptions.DEFAULT options rather than null options.
 */
package app.navigation2

import androidx.navigation.NavController
import com.raltafen.chalkboard.R

/** Implementation of PhoneNumbersNavigator. */
class PhoneNumbersNavigatorImpl : PhoneNumbersNavigator {
    override fun navigateToPhoneNumbers(navController: NavController) {
        navController.navigate(
            resId = R.id.phone_numbers,
            args = null,
            navOptions = NavigationOptions.DEFAULT,
            navigatorExtras = null
        )
    }
}
