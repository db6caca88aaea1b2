package phonebook.helpers

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View

/** A click listener that guards against rapid repeated clicks (>1 click in <delay>). */
class HapticClickListener(val debounceMillis: Long, val view: View, val action: () -> Unit) : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Dropped clicks give no haptic feedback either.
        if (now - lastClickTime < debounceMillis) return
        // Feedback comes from the view passed in at construction, not from the clicked view.
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
