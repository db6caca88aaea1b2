/*
 * Click listener for a keypad dialog button: id 0 removes the last entered digit, and every other
 * id appends 5.
 */
package app.incall

import android.view.View
import com.raltafen.chalkboard.ui.main.calls.incall.KeypadDialog

class KeypadDigitFiveListener(private val dialog: KeypadDialog, private val buttonId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (buttonId) {
            0 -> dialog.deleteLastDigit()
            else -> dialog.appendDigit("5")
        }
    }
}
