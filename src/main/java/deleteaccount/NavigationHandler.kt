package deleteaccount

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog

/** The store subscription no longer renews: on to the subscription-cancelled sheet (PurchaseNavigator.navigateToBilling). */
class NavigationHandler(private val dialog: ManageActiveSubscriptionDialog) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        dialog.purchaseNavigationService.value.navigateToBilling(NavHostFragment.findNavController(dialog))
    }
}
