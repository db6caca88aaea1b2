package deleteaccount

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog

/** "Check again" found the store subscription still renewing: the sheet stays and says so. */
class StatusHandler(private val dialog: ManageActiveSubscriptionDialog) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        dialog.errorDialogService.value.showSnackbar(
            NavHostFragment.findNavController(dialog), dialog.requireContext(), R.string.subscription_still_renews, Toast.LENGTH_LONG
        )
    }
}
