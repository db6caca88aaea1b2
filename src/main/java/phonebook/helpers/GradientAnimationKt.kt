/*
 * Attaches a scroll listener to the view tree that fades the shadow view in as the nested scroll
 * view moves down.
 */
package phonebook.helpers

import android.view.View
import androidx.core.widget.NestedScrollView

fun setupGradientAnimation(scrollView: NestedScrollView, upperShadowView: View) {
    scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollShadowListener(scrollView, upperShadowView))
}
