package app.paging

import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the implementing adapter refresh all of its items.
 */
interface Refreshable {
    /**
     * Only adapters may implement this, since the cast throws ClassCastException for any other
     * implementer.
     */
    fun refresh() = (this as RecyclerView.Adapter<*>).notifyDataSetChanged()
}
