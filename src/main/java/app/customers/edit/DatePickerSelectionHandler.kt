/*
 * Writes a picked date into the edit fragment's birth date field, formatted in the SHORT style;
 * Date(selection) reads the Long as milliseconds since the epoch.
 */
package app.customers.edit

import android.widget.TextView
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.utilities.DateFormatters
import java.util.Date

class DatePickerSelectionHandler(
    val titleAction: CustomerEditFragment
) : (Long) -> Unit {
    override fun invoke(selection: Long) {
        val view: TextView? = titleAction.binding?.dateBirthContent
        // A null binding skips the whole update, including the view model read.
        if (view != null) {
            // Reading the lateinit view model fails if it was never set
            titleAction.customerEditViewModel
            view.text = DateFormatters.format(Date(selection), DateFormatters.Format.SHORT)
        }
    }
}
