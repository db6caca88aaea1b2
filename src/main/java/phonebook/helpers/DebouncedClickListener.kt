package phonebook.helpers

import android.os.SystemClock
import android.view.View

/** A click listener that guards against rapid repeated clicks (>1 click in <delay>). */
class DebouncedClickListener(val debounceMillis: Long, val action: () -> Unit) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes. Later clicks within the window are dropped silently.
        if (now - lastClickTime < debounceMillis) return
        action()
        // Stamped after action runs, so the window starts when the action finishes.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
