package listeners

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Opens a picker dialog over the screen that owns it ([caseId] 7: the customer form's date of
 * birth, the branch of app.forms.ViewClickDispatcher that shows a MaterialDatePicker).
 */
class PickerClickListener(
    private val picker: DialogFragment,
    private val caseId: Int,
    private val owner: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        picker.show(owner.parentFragmentManager, "datePicker")
    }
}
