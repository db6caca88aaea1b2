package app.navigation2

import android.os.Bundle
import com.raltafen.chalkboard.R
import o6.n_2
import java.util.HashMap

internal class ProfileNavigator2 : ProfileNavigation {
    override fun openUpdateProfile(navController: n_2) {
        navController.l(
            R.id.update_profile,
            null,
            NavigationOptions.NO_VALUE,
            null
        )
    }

    override fun openChangePhoneNumber(navController: n_2, countryCode: String) {
        // The value goes through the map into a Bundle under "countryCode". The target dialog must
        // use that argument name.
        val arguments = HashMap<String, Any>()
        arguments["countryCode"] = countryCode
        val bundle = Bundle()
        // The map was just filled, so this check always passes and the bundle always carries
        // countryCode.
        if (arguments.containsKey("countryCode")) {
            bundle.putString("countryCode", arguments["countryCode"] as String)
        }
        navController.l(
            R.id.action_updateProfileFragment_to_dialogChangePhoneNumber,
            bundle,
            null,
            null
        )
    }

    override fun openChangeEmail(navController: n_2) {
        // Passes an empty Bundle, not null, so the destination still receives an arguments object.
        navController.l(
            R.id.action_updateProfileFragment_to_dialogChangeEmail,
            Bundle(),
            null,
            null
        )
    }
}
