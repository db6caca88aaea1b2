package navigation

import androidx.navigation.NavController
import com.raltafen.chalkboard.ui.onboarding.accounttrouble.AccountTroubleViewModelCallBack

/**
 * Opens the full-screen "account trouble" help (R.id.accountTroubleFragment); its "try again" runs the callback.
 */
interface AccountTroubleNavigator {

    fun showAccountIssue(navController: NavController, callback: AccountTroubleCallback)

    fun interface AccountTroubleCallback : AccountTroubleViewModelCallBack
}
