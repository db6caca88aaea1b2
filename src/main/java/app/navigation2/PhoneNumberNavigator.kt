package app.navigation2

import o6.n_2

interface PhoneNumberNavigator {
    fun openSuggestedNumbers(navController: n_2)

    fun openNumberEntry(navController: n_2, phoneNumber: String?)

    fun openCountryPicker(navController: n_2, countryCode: String?)

    fun openPhoneNumberForm(
        navController: n_2,
        codeUrl: String,
        suggestedUrl: String,
        name: String?
    )

    object PhoneSuggestionUrls {
        // The countryCode is inserted as given. When hideProgress is true the progress-bar
        // parameter is appended, so ("US", true) ends with
        // "?countryCode=US&progress_bar_visibility=hidden".
        val suggestedUrlBuilder: (String, Boolean) -> String = { countryCode: String, hideProgress: Boolean ->
            var baseUrl = "https://my.portal.example/utilities/phone-number/select/suggested?countryCode=$countryCode"
            if (hideProgress == true) {
                baseUrl += "&progress_bar_visibility=hidden"
            }
            baseUrl
        }
    }
}
