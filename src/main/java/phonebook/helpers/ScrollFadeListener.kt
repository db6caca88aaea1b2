/*
 * Fades a view in over the first 50 units of a list's vertical scroll offset, clamped to between 0
 * and 1; an offset of 25 gives alpha 0.5.
 */
package phonebook.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class ScrollFadeListener(private val fadeView: View) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollPosition = recyclerView.computeVerticalScrollOffset().toFloat()
        fadeView.alpha = max(0f, min(scrollPosition / 50f, 1f))
    }
}
