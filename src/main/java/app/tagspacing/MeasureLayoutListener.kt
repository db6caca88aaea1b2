package app.tagspacing

import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports the width of one tag row to [sizer] after its first layout, then stops listening.
 */
class MeasureLayoutListener(
    private val view: View,
    private val sizer: SpacingSizer,
    private val tag: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        sizer.onMeasured(tag, view.measuredWidth)
    }
}
