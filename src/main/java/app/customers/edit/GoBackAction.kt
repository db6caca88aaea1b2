package app.customers.edit

import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

// Bound reference to the fragment's goBack()
class GoBackAction(
    val backAction: CustomerEditFragment
) : () -> Unit {
    /**
     * Keeps a strong reference to the fragment for as long as this action lives.
     */
    override fun invoke() {
        androidx.navigation.fragment.NavHostFragment.findNavController(backAction).popBackStack()
    }
}
