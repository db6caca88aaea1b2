package app.tagspacing

import androidx.recyclerview.widget.RecyclerView
import com.raltafen.chalkboard.models.MessagingList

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

    /**
     * The measured tags in rows of at most [columnCount] columns of 52 px, each row's tags with
     * their spans of the 52-span grid (MultipleSpanGridLayoutManager); a row's last tag takes
     * the spans left in its row.
     */
    val spanGroups: SpanGroups
        get() {
            val columns = columnCount.coerceAtLeast(1)
            val rows = ArrayList<ArrayList<Pair<Any, Int>>>()
            var used = columns
            widths.forEach { (tag, width) ->
                val tagColumns = ((width + 51) / 52).coerceIn(1, columns)
                if (used + tagColumns > columns) {
                    rows += ArrayList<Pair<Any, Int>>()
                    used = 0
                }
                rows.last() += tag to tagColumns
                used += tagColumns
            }
            return SpanGroups(rows.map { row ->
                val spans = row.map { it.second * 52 / columns }.toMutableList()
                spans[spans.lastIndex] = 52 - spans.dropLast(1).sum()
                @Suppress("UNCHECKED_CAST")
                SpanGroup(row.map { it.first } as List<MessagingList>, spans)
            })
        }

    class SpanGroups(val groups: List<SpanGroup>)

    class SpanGroup(val tags: List<MessagingList>, val spans: List<Int>)
}
