/*
 * Fades a view in as the list scrolls, reaching full opacity at an offset of 50, and hides a
 * button once the list can no longer scroll down.
 */
package phonebook.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class ScrollFadeWithButtonListener(private val fadingView: View, private val actionButton: View) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollPosition = recyclerView.computeVerticalScrollOffset().toFloat()
        fadingView.alpha = max(0f, min(scrollPosition / 50f, 1f))

        // Each scroll event starts a new 150 ms alpha animation, which replaces any alpha
        // animation still running on the button.
        if (recyclerView.canScrollVertically(1)) {
            actionButton.animate().alpha(1f).setDuration(150).start()
        } else {
            actionButton.animate().alpha(0f).setDuration(150).start()
        }
    }
}
