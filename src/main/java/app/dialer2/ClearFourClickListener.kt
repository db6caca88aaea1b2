/*
 * Click handler for one dialer key: key 0 clears all entered digits through the dialer, and any
 * other key value appends "4" through the view model.
 */
package app.dialer2

import android.view.View
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class ClearFourClickListener(private val dialer: DialerDialog,
                             private val key: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(key) {
            0 -> dialer.clearDigits()
            else -> dialer.viewModel.appendDigit("4")
        }
    }
}
