/*
 * A one-shot layout listener. After a global layout, it checks whether the list can still scroll
 * down and shows or hides the select-all row to match. In the scrolling case it also drops the
 * adapter's last item. Then it unregisters itself.
 */
package app.ui.multiselect

import android.view.View
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding
import app.ui.binding2.MultiSelectBinding

class SelectAllVisibilityListener(
    private val binding: MultiSelectBinding,
    private val fragment: BaseMultiSelectFragment<*>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        with(binding) {
            // canScrollVertically(1) is true when the content reaches past the bottom edge of the
            // list.
            when (itemsRecyclerView.canScrollVertically(1)) {
                true -> {
                    selectAllRow.visibility = View.VISIBLE
                    fragment.getMultiSelectAdapter().apply {
                        items.removeAt(items.size - 1)
                        // After removeAt, items.size equals the old last index, so it names the
                        // removed position; e.g. with 5 items, index 4 is removed and 4 is
                        // notified.
                        notifyItemRemoved(items.size)
                    }
                }

                else -> selectAllRow.visibility = View.GONE
            }

        }
        fragment.apply {
            // all on an empty list is true, so an empty list also hides the row.
            if (getMultiSelectAdapter().items.all { it.isAdded }) {
                binding.selectAllRow.visibility = View.GONE
            }
        }
        // Unregistering makes this run once; otherwise every later layout pass that can scroll
        // would remove another item.
        binding.itemsRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
