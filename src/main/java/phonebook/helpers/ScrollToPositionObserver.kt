/*
 * Scrolls a list to a fixed position after the adapter first reports inserted items, then
 * unregisters so that later insertions leave the scroll alone.
 */
package phonebook.helpers

import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionObserver(
    private val position: Int,
    private val recyclerView: RecyclerView
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView.adapter?.unregisterAdapterDataObserver(this)
        recyclerView.scrollToPosition(position)
    }
}
