/*
 * When invoked, looks up the NavController that hosts the given customer edit fragment.
 */
package app.customers.edit

import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

class FragmentInvokeAction(
    val fragment: CustomerEditFragment
) : () -> Unit {
    override fun invoke() {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    }
}
