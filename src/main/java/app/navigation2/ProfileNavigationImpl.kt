/*
 * Opens the profile screens. The update profile screen is reached by destination id with the
 * default navigation options. The phone number and email dialogs are reached through actions from
 * the update profile fragment with no options, so those calls expect that fragment to be current.
 */
package app.navigation2

import android.os.Bundle
import com.raltafen.chalkboard.R
import androidx.navigation.NavController
import java.util.HashMap

internal class ProfileNavigationImpl : ProfileNavigation {
    override fun openUpdateProfile(navController: NavController) {
        navController.navigate(
            R.id.update_profile,
            null,
            NavigationOptions.DEFAULT,
            null
        )
    }

    override fun openChangePhoneNumber(navController: NavController, countryCode: String) {
        // The map is filled just above, so the containsKey check passes and the bundle always
        // carries countryCode as a String.
        val arguments = HashMap<String, Any>()
        arguments["countryCode"] = countryCode
        val bundle = Bundle()
        if (arguments.containsKey("countryCode")) {
            bundle.putString("countryCode", arguments["countryCode"] as String)
        }
        navController.navigate(
            R.id.action_updateProfileFragment_to_dialogChangePhoneNumber,
            bundle,
            null,
            null
        )
    }

    override fun openChangeEmail(navController: NavController) {
        // Passes an empty Bundle, not null, so the email dialog receives arguments with no keys.
        navController.navigate(
            R.id.action_updateProfileFragment_to_dialogChangeEmail,
            Bundle(),
            null,
            null
        )
    }
}
