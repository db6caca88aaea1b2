/*
 * Click handler for one dialer key: key 0 deletes the last character of the number held in the
 * dialer's view model and starts a new customer lookup in the view model's scope, and any other
 * key appends "3".
 */
package app.dialer2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog
import kotlinx.coroutines.launch

class BackspaceThreeClickListener(private val dialer: DialerDialog,
                                  private val key: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(key) {
            0 -> {
                // Removes the last digit of the entered number.
                val viewModel = dialer.viewModel
                val number = viewModel.number
                val current = number.value
                // A null number is left alone, while an empty string still goes through, dropping
                // nothing and looking up the empty string.
                if (current != null) {
                    val shortened = current.dropLast(1)
                    number.value = shortened
                    // Cleared before the launch so the result for the longer number does not stay
                    // set while findCustomer runs.
                    viewModel.lookupResult.value = null
                    viewModel.viewModelScope.launch { viewModel.findCustomer(shortened) }
                }
            }
            else -> dialer.viewModel.appendDigit("3")
        }
    }
}
