package billing

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment

/** A failed billing load or Stripe key fetch: the buttons stop loading and the error dialog shows the cause. */
class ErrorDialogHandler(private val fragment: BillingsFragment) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        fragment.setLoadingVisible(false)
        fragment.contentBinding?.subscriptionButton?.hideLoading()
        fragment.analytics.showErrorDialog(
            NavHostFragment.findNavController(fragment),
            value,
            ErrorDialogFactory.fromThrowable(value, null)
        )
    }
}
