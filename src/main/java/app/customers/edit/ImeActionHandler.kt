package app.customers.edit

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Triggers [action] when the user taps the keyboard's "Done" (IME_ACTION_DONE)
 * or "Next" (IME_ACTION_NEXT). The action is posted to the main looper when one exists,
 * otherwise it runs right away.
 */
class ImeActionHandler(
    val action: () -> Unit
) : TextView.OnEditorActionListener {
    /**
     * Returning true consumes the Done or Next key, so the keyboard's default handling does not
     * run; any other action returns false and falls through to it.
     */
    override fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_NEXT
        ) {
            // With no main looper the action runs at once on the calling thread.
            val mainLooper = Looper.getMainLooper()
            if (mainLooper == null) {
                action()
            } else {
                Handler(Looper.getMainLooper()).post(MainThreadRunnable(action))
            }
            return true
        }
        return false
    }
}
