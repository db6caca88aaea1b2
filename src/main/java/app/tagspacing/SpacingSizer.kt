package app.tagspacing

import androidx.recyclerview.widget.RecyclerView

/**
 * Collects the measured width of each tag of a TagListAdapter. Once every tag has been measured
 * (measuredCount reaches itemCount) the adapter is refreshed, so rows are bound again to fill
 * their cells.
 */
class SpacingSizer(private val adapter: RecyclerView.Adapter<*>, val itemCount: Int) {
    var columnCount: Int = 0
    private val widths = LinkedHashMap<Any, Int>()

    val measuredCount: Int get() = widths.size

    /**
     * Records [width] for [tag]; the last tag to be measured refreshes the adapter.
     */
    fun onMeasured(tag: Any, width: Int) {
        if (widths.put(tag, width) == null && measuredCount == itemCount) {
            adapter.notifyDataSetChanged()
        }
    }

}
