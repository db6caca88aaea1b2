/*
 * Filters the selectable list by search text. It marks which rows count as searched, then sets the
 * visibility of the select-all row and the no-matches message. Matching tests the fragment's
 * getSelectedItems for a case-insensitive substring in the title.
 */
package app.ui.multiselect

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding2.MultiSelectBinding

class SearchTextFilter(
    private val binding: MultiSelectBinding,
    private val fragment: BaseMultiSelectFragment<*>,
) : (String?) -> Unit {
    override fun invoke(newText: String?) {
        // An empty string is contained in every title, so empty text matches every item.
        val filteredItems = fragment.getSelectedItems().filter {
            it.title.contains(
                newText.toString(),
                ignoreCase = true,
            )
        }
        fragment.getMultiSelectAdapter().apply {
            // With no match, every row is unmarked, the select-all row included.
            when (filteredItems.isEmpty()) {
                true -> {
                    items.forEach { it.isSearched = false }
                    notifyItemRangeChanged(0, items.size)
                }

                else -> {
                    items.forEach {
                        // Once anything matches, the select-all row stays marked; any other row is
                        // marked only if its id is among the matches.
                        when (it.isSelectAll) {
                            true -> it.isSearched = true
                            else -> it.isSearched = filteredItems.any { item -> item.id == it.id }
                        }
                    }
                    // When the matches cover all but two rows, the last row is shown as well
                    if (filteredItems.size == items.size - 2 && canPickNewNumber) {
                        // This also needs canPickNewNumber; e.g. with 10 rows and 8 matches, the
                        // last row is marked too.
                        items.lastOrNull()?.isSearched = true
                    }
                    // The select-all state is recomputed only after the marks change, so it
                    // reflects the new set.
                    updateSelectAllState()
                    notifyItemRangeChanged(0, items.size)
                }
            }
        }
        val getSelectAll = fragment.getMultiSelectAdapter().items.find {
            it.isSelectAll
        }
        // The separate select-all row in the layout shows only if the adapter holds no select-all
        // item, not every item is added, and something matched; in every other case it is hidden.
        when (getSelectAll) {
            null -> when {
                fragment.getMultiSelectAdapter().items.all { it.isAdded } -> {
                    binding.selectAllRow.visibility = View.GONE
                }

                else -> {
                    binding.selectAllRow.visibility = when {
                        filteredItems.isNotEmpty() -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }

            else -> binding.selectAllRow.visibility = View.GONE
        }
        // The no-matches message is shown exactly when the filter found nothing.
        binding.noMatches.visibility = when {
            filteredItems.isNotEmpty() -> View.GONE
            else -> View.VISIBLE
        }
    }
}
