/*
 * Click listener that appends a keypad digit chosen by buttonId: 0 gives 0, 1 gives 2, others give
 * 8.
 */
package app.incall

import android.view.View
import com.raltafen.chalkboard.ui.main.calls.incall.KeypadDialog

class KeypadDigits02And8Listener(private val dialog: KeypadDialog, private val buttonId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (buttonId) {
            0 -> dialog.appendDigit("0")
            1 -> dialog.appendDigit("2")
            else -> dialog.appendDigit("8")
        }
    }
}
