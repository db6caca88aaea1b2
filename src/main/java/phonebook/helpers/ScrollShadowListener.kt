/*
 * Sets a shadow view's alpha from the nested scroll view's vertical position, reaching full
 * opacity at 50 pixels; a scrollY of 10 gives 0.2.
 */
package phonebook.helpers

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import kotlin.math.max
import kotlin.math.min

class ScrollShadowListener(private val scrollView: NestedScrollView, private val upperShadowView: View) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        upperShadowView.alpha = max(0f, min(scrollView.scrollY / 50f, 1f))
    }
}
