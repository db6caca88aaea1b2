package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.navigation2.AnalyticsTracker
import app.navigation2.NavigationOptions
import com.raltafen.chalkboard.R

/** Where the add-number flow goes once the web portal has handed back the chosen number. */
interface MainRouter {
    fun onNumberSelected(navController: NavController, phoneNumber: String)
}

/** The chosen number goes on to its name, colour and icon (the add-number details screen), then to its users. */
class MainRouterImpl : MainRouter, AnalyticsTracker {
    override fun onNumberSelected(navController: NavController, phoneNumber: String) {
        navController.navigate(R.id.addPhoneNumberDetailsFragment, bundleOf("phoneNumber" to phoneNumber), NavigationOptions.defaultNavOptions)
    }

    override fun savePhoneNumberDetails(navController: NavController, phoneNumber: String, name: String, iconKey: String, colourKey: String) {
        navController.navigate(R.id.addPhoneNumberUsersFragment, bundleOf("phoneNumber" to phoneNumber, "phoneNumberName" to name,
            "phoneNumberIconKey" to iconKey, "phoneNumberColorKey" to colourKey), NavigationOptions.defaultNavOptions)
    }
}
