package app.phonenumber

import com.raltafen.chalkboard.utilities.UserStatus

internal suspend fun checkCountryCode(phoneNumbersViewModel: PhoneNumberSettingsViewModel) {
    try {
        val status: UserStatus = phoneNumbersViewModel.userStatusChecker.fetchUserStatus()
        // A null country code throws here, so selectedPhoneNumber keeps its value and successEvent
        // fires.
        val reason: String = status.countryCode!!
        phoneNumbersViewModel.selectedPhoneNumber = reason
    } catch (e: Exception) {
        phoneNumbersViewModel.successEvent.value = Unit
    }
}
