package app.navigation2

import androidx.navigation.NavController

/**
 * Navigator interface for phone numbers-related navigation logic.
 */
interface PhoneNumbersNavigator {
    /** Navigate to phone numbers screen. */
    fun navigateToPhoneNumbers(navController: NavController)
}
