/*
 * Checks after each scroll whether the visible window is near the end of the list and, if the
 * subclass reports neither loading nor last page, calls its loadNextPage.
 */
package app.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Typical implementation of pagination using [LinearLayoutManager]
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        layoutManager.run {
            val visibleItemCount = childCount
            val totalItemCount = itemCount
            val firstVisibleItemPosition = findFirstVisibleItemPosition()

            // Near the end means within two items: for example, first visible 7 plus 4 visible is
            // 11, which meets 12 - 2 = 10.
            val endHasBeenReached: Boolean = totalItemCount > 1 &&
                    firstVisibleItemPosition + visibleItemCount >= totalItemCount - 2

            if (
                !isLoading() && !isLastPage() && endHasBeenReached && firstVisibleItemPosition >= 0
            ) {
                loadNextPage()
            }
        }
    }

    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun loadNextPage()

}
