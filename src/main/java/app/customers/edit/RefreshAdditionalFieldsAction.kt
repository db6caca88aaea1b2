/*
 * When invoked, turns on showAllFields in the edit fragment's additional-fields adapter, then
 * calls j(0) on it; this action only ever sets the flag to true.
 */
package app.customers.edit

import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerAdditionalFieldsAdapter
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

class RefreshAdditionalFieldsAction(
    val fragment: CustomerEditFragment
) : () -> Unit {
    override fun invoke() {
        val adapter: CustomerAdditionalFieldsAdapter = fragment.additionalFieldsAdapter
        adapter.showAllFields = true
        // Redraw the first row with the flag set
        adapter.j(0)
    }
}
