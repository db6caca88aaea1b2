/*
 * Declares navigation to the phone number screens, and builds the web address of the suggested
 * numbers page from a base address, a country code and an optional flag that hides the progress
 * bar.
 */
package app.navigation2

import androidx.navigation.NavController
import com.raltafen.chalkboard.network.ServerAddress

interface PhoneNumberNavigator {
    fun openSuggestedNumbers(navController: NavController)

    fun openNumberEntry(navController: NavController, countryCode: String)

    fun openCountryPicker(navController: NavController, countryCode: String)

    fun openPhoneNumberForm(
        navController: NavController,
        countryCode: String,
        phoneNumber: String,
        phoneNumberE164: String
    )

    object PhoneSuggestionUrls {
        val suggestedUrlBuilder: (String, Boolean) -> String = { countryCode: String, hideProgress: Boolean ->
            var baseUrl = ServerAddress.of("chalkboard.portal.url", "https://my.portal.example") +
                "/utilities/phone-number/select/suggested?countryCode=$countryCode"
            if (hideProgress == true) {
                // Added only when hideProgress is true. For country code "US", the query then ends
                // "countryCode=US&progress_bar_visibility=hidden". The code is inserted as given,
                // without encoding.
                baseUrl += "&progress_bar_visibility=hidden"
            }
            baseUrl
        }
    }
}
