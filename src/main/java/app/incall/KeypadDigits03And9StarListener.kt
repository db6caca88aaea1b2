/*
 * Click listener that appends a keypad symbol chosen by buttonId: 0 gives *, 1 gives 3, others
 * give 9.
 */
package app.incall

import android.view.View
import com.raltafen.chalkboard.ui.main.calls.incall.KeypadDialog

class KeypadDigits03And9StarListener(private val dialog: KeypadDialog, private val buttonId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (buttonId) {
            0 -> dialog.appendDigit("*")
            1 -> dialog.appendDigit("3")
            else -> dialog.appendDigit("9")
        }
    }
}
