package app.phonenumber

import com.raltafen.chalkboard.utilities.UserStatus

private suspend fun checkCountryCode(phoneNumbersViewModel: PhoneNumbersViewModel) {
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
