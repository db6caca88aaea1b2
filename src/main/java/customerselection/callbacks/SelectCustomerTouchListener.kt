/*
 * Hides the soft keyboard whenever the watched view is touched, if the dialog still has both an
 * activity and a view.
 */
package customerselection.callbacks

import android.view.MotionEvent
import android.view.View
import com.raltafen.chalkboard.utilities.hideKeyboard
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog

class SelectCustomerTouchListener(private val dialog: SelectCustomerDialog) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        dialog.activity?.let { activity -> dialog.view?.let { hideKeyboard(activity, it) } }
        // False leaves the event unconsumed for normal handling.
        return false
    }
}
