/*
 * Long-press handler that appends "+" and returns true, which marks the long press as consumed so
 * the view does not also deliver a click.
 */
package app.dialer2

import android.view.View
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class PlusKeyLongClickListener(private val dialer: DialerDialog) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        dialer.viewModel.appendDigit("+")
        return true
    }
}
