/*
 * Routes the phone number picking flow. Two methods open the shared web_view destination with a
 * URL that suggestedUrlBuilder builds from the country code, one goes back, and
 * openPhoneNumberForm stores the result. The two web_view calls differ in the builder's boolean
 * flag and in whether back is disabled, and only openNumberEntry sets
 * "opened_in_add_phone_number".
 */
package app.navigation2

import androidx.core.os.bundleOf
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.PhoneNumber
import androidx.navigation.NavController

/**
 * Navigation implementation of [PhoneNumberNavigator].
 *
 * [openPhoneNumberForm] hands the chosen number to the current back stack entry's
 * saved state under "selectedNumber".
 */
class WebNavigationImpl : PhoneNumberNavigator {

    /**
     * Only pops the top destination and opens no new screen. The pop result is ignored.
     */
    override fun openSuggestedNumbers(navController: NavController) {
        navController.popBackStack()
    }

    override fun openNumberEntry(navController: NavController, countryCode: String) {
        // Passing true to the builder is the only difference from the URL built in
        // openCountryPicker.
        val url = PhoneNumberNavigator.PhoneSuggestionUrls.suggestedUrlBuilder
            .invoke(countryCode, true)
        navController.navigate(
            R.id.web_view,
            androidx.core.os.bundleOf(
                Pair("url", url),
                Pair("country_code", countryCode),
                Pair("status_bar_color_id", R.color.white),
                Pair("disable_back_button", false),
                Pair("opened_in_add_phone_number", true),
            ),
            NavigationOptions.DEFAULT,
            null,
        )
    }

    override fun openCountryPicker(navController: NavController, countryCode: String) {
        val url = PhoneNumberNavigator.PhoneSuggestionUrls.suggestedUrlBuilder
            .invoke(countryCode, false)
        // Back is disabled here, and "opened_in_add_phone_number" is left out, so the web view
        // finds no value under that key.
        navController.navigate(
            R.id.web_view,
            androidx.core.os.bundleOf(
                Pair("url", url),
                Pair("country_code", countryCode),
                Pair("status_bar_color_id", R.color.white),
                Pair("disable_back_button", true),
            ),
            NavigationOptions.DEFAULT,
            null,
        )
    }

    override fun openPhoneNumberForm(
        navController: NavController,
        countryCode: String,
        phoneNumber: String,
        phoneNumberE164: String,
    ) {
        // Without a current entry, the number is dropped silently and nothing is stored under
        // "selectedNumber".
        val entry = navController.currentBackStackEntry ?: return
        // Stores the number on the current entry, not the previous one, so only observers of this
        // entry's saved state see it.
        entry.savedStateHandle["selectedNumber"] = PhoneNumber(countryCode, phoneNumber, phoneNumberE164)
    }
}
