package gridspan

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes of a MultipleSpanGridLayoutManager: the item at a position spans the number of
 * spans that [spans] holds at that position.
 */
class MultipleSpanSizeLookup(private val spans: List<*>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = spans[position] as Int
}
