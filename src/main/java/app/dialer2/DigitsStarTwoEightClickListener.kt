/*
 * Click handler for one dialer key: key 1 appends "2", key 0 appends "*", and every other value,
 * negatives included, appends "8".
 */
package app.dialer2

import android.view.View
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class DigitsStarTwoEightClickListener(private val dialer: DialerDialog,
                                      private val key: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(key) {
            1 -> dialer.viewModel.appendDigit("2")
            0 -> dialer.viewModel.appendDigit("*")
            else -> dialer.viewModel.appendDigit("8")
        }
    }
}
