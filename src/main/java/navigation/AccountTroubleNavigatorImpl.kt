package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.onboarding.accounttrouble.AccountTroubleViewModel

/**
 * Navigation implementation of [AccountTroubleNavigator]: the screen reads its view model under
 * "account_trouble_view_model_callback"; dialogs and snackbars go to the app's [DialogNavigator].
 */
class AccountTroubleNavigatorImpl(dialogs: DialogNavigator) : AccountTroubleNavigator, DialogNavigator by dialogs {

    override fun showAccountIssue(navController: NavController, callback: AccountTroubleNavigator.AccountTroubleCallback) {
        navController.navigate(
            R.id.accountTroubleFragment,
            bundleOf("account_trouble_view_model_callback" to AccountTroubleViewModel(callback))
        )
    }
}
