package navigation

import androidx.navigation.NavController
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.onboarding.accounttrouble.AccountTroubleViewModelCallBack

/**
 * The paywall's router: opens the full-screen "account trouble" help (R.id.accountTroubleFragment), whose "try again"
 * runs the callback, and the app's dialogs and snackbars (its renderers' error dialogs, the provisioning snackbars).
 */
interface AccountTroubleNavigator : DialogNavigator {

    fun showAccountIssue(navController: NavController, callback: AccountTroubleCallback)

    fun interface AccountTroubleCallback : AccountTroubleViewModelCallBack
}
