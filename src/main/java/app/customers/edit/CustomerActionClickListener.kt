package app.customers.edit

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

class CustomerActionClickListener(
    val fragment: CustomerEditFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Only modes 1 and 4 do anything extra; mode 1 opens settings only when they are
                // enabled.
                when (fragment.phoneAdapter.mode()) {
                    1 -> {
                        if (fragment.customerEditViewModel.settings.isEnabled()) {
                            fragment.settingsService.navigateToSettings(fragment.findNavController())
                        }
                    }
                    4 -> {
                        fragment.binding?.phoneRow?.visibility = View.GONE
                    }
                    else -> {}
                }
                // Runs for every mode: clears focus, calls W, then resets the phone adapter.
                fragment.binding?.root?.clearFocus()
                androidx.compose.ui.platform.a0_2.W(fragment)
                fragment.phoneAdapter.reset()
            }
            else -> {
                // Does nothing while no customer is loaded.
                fragment.customerEditViewModel.customer?.let { customer ->
                    fragment.settingsService.openCustomer(fragment.findNavController(), customer)
                }
            }
        }
    }
}
