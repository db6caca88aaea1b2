/*
 * Appends the given string, of any length, to the entered number through the view model.
 */
package app.dialer2

import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class DialNumberAction(private val dialer: DialerDialog) : (String) -> Unit {
    override fun invoke(number: String) {
        dialer.viewModel.appendDigit(number)
    }
}
