package customerselection.callbacks

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.a0_2
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog

class SelectCustomerTouchListener(private val dialog: SelectCustomerDialog) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false leaves the touch unconsumed, so the view still handles it.
        a0_2.W(dialog)
        return false
    }
}
