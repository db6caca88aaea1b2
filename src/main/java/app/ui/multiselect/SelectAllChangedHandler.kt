package app.ui.multiselect

import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter

/**
 * Shows the adapter's new select-all state on the page's select-all row.
 */
class SelectAllChangedHandler(
    private val fragment: BaseMultiSelectFragment<*>,
) : (MultiSelectAdapter.SelectAllState) -> Unit {
    override fun invoke(state: MultiSelectAdapter.SelectAllState) {
        fragment.updateSelectAllState(state)
    }
}
