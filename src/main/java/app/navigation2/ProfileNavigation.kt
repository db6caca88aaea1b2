package app.navigation2

import o6.n_2

interface ProfileNavigation {
    fun openUpdateProfile(navController: n_2)
    /**
     * countryCode is handed on to the change-phone-number screen.
     */
    fun openChangePhoneNumber(navController: n_2, countryCode: String)
    fun openChangeEmail(navController: n_2)
}
