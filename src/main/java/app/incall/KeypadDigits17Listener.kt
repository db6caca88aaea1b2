/*
 * Click listener that appends a keypad digit chosen by buttonId: id 0 gives 1, any other id gives
 * 7.
 */
package app.incall

import android.view.View
import com.raltafen.chalkboard.ui.main.calls.incall.KeypadDialog

class KeypadDigits17Listener(private val dialog: KeypadDialog, private val buttonId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (buttonId) {
            0 -> dialog.appendDigit("1")
            else -> dialog.appendDigit("7")
        }
    }
}
