/*
 * Declares the profile routes: update profile, change phone number with a country code, and change
 * email.
 */
package app.navigation2

import androidx.navigation.NavController

interface ProfileNavigation {
    fun openUpdateProfile(navController: NavController)
    fun openChangePhoneNumber(navController: NavController, countryCode: String)
    fun openChangeEmail(navController: NavController)
}
