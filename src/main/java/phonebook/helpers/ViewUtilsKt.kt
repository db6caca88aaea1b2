package phonebook.helpers

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.login.ClickDispatcher
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.raltafen.chalkboard.R

/** Attaches a [DebouncedClickListener] with the given [action]. */
fun AppCompatImageButton.setDebouncedClick(action: () -> Unit) {
    // Clicks less than 600 ms apart run the action once.
    val debounceMillis = 600L
    this.setOnClickListener(DebouncedClickListener(debounceMillis, action))
}

/** Enables and tints a FAB to match its new state */
fun FloatingActionButton.setFabEnabled(isEnabled: Boolean) {
    if (isEnabled) {
        // The tint and the enabled state change together, so the look always matches clickability.
        setTintFromColorRes(R.color.carbon)
        this.isEnabled = true
    } else {
        setTintFromColorRes(R.color.stone)
        this.isEnabled = false
    }
}

fun View.setTouchFeedbackClick(listener: View.OnClickListener) {
    this.setOnClickListener(ClickDispatcher(this, 15, listener))
}

/** Sets a delegate click listener that triggers haptic feedback and then calls [action] */
fun View.setDebouncedHapticClick(action: () -> Unit) {
    val debounceMillis = 600L
    this.setOnClickListener(HapticClickListener(debounceMillis, this, action))
}

fun View.fadeIn() {
    // Resetting alpha first makes an already visible view fade in again from transparent.
    alpha = 0f
    visibility = View.VISIBLE
    val durationMillis = 600L
    // Clearing the listener stops a listener left by an earlier animation on this view from
    // firing.
    animate().alpha(1f).setDuration(durationMillis).setListener(null)
}
