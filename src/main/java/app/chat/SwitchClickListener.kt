/*
 * Click listener that shows the keyboard for the clicked view when kind is 0, and does nothing
 * otherwise.
 */
package app.chat

import android.view.View
import com.raltafen.chalkboard.utilities.showKeyboard

class SwitchClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> showKeyboard(view)
            else -> Unit
        }
    }
}
