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
        // Called back by the confirmation drawer's "continue" while the drawer is still the top entry: the form's own
        // entry is popped, and the drawer with it.
        androidx.navigation.fragment.NavHostFragment.findNavController(backAction).popBackStack(com.raltafen.chalkboard.R.id.customerDetailsFragment, true)
    }
}
