/*
 * Click listener that appends a keypad symbol chosen by buttonId: id 0 gives #, any other id gives
 * 4.
 */
package app.incall

import android.view.View
import com.raltafen.chalkboard.ui.main.calls.incall.KeypadDialog

class KeypadHashAndFourListener(private val dialog: KeypadDialog, private val buttonId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (buttonId) {
            0 -> dialog.appendDigit("#")
            else -> dialog.appendDigit("4")
        }
    }
}
