/*
 * Handles taps on the select-all control, and the mode given at construction picks the action. In
 * toggle mode, the fragment's selectAllState picks the branch. If everything is selected, every
 * searched item is cleared and reported. In any other state, confirmSelection is called and the
 * state becomes ALL_SELECTED.
 */
package app.ui.multiselect

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter.SelectAllState

class SelectAllClickListener(
    private val fragment: BaseMultiSelectFragment<*>,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Mode zero finishes the activity; any other mode toggles the
            // selection of the searched items.
            0b000 -> {
                fragment.requireActivity().finish()
            }

            else -> {
                fragment.apply {
                    when (selectAllState) {
                        SelectAllState.ALL_SELECTED -> {
                            getMultiSelectAdapter().searchedItems.forEach {
                                it.isSelected = false
                            }
                            // Every searched item was cleared just above, so this yields the ids
                            // of all searched items, and onNumbersSelected gets the full list.
                            val unSelectedItems = getMultiSelectAdapter().searchedItems.filter { !it.isSelected }.map { it.id }
                            getMultiSelectAdapter().onNumbersSelected(unSelectedItems)
                            // Rebinds as many rows from position 0 as searchedItems holds.
                            getMultiSelectAdapter().notifyItemRangeChanged(0, getMultiSelectAdapter().searchedItems.size)
                            // The state is set directly, not recomputed from the items.
                            updateSelectAllState(SelectAllState.NONE_SELECTED)
                        }

                        // NONE_SELECTED and any other state take the same path: confirm the
                        // selection, then mark everything as selected.
                        SelectAllState.NONE_SELECTED -> {
                            getMultiSelectAdapter().confirmSelection()
                            updateSelectAllState(SelectAllState.ALL_SELECTED)
                        }

                        else -> {
                            getMultiSelectAdapter().confirmSelection()
                            updateSelectAllState(SelectAllState.ALL_SELECTED)
                        }
                    }
                }
            }
        }
    }

}
