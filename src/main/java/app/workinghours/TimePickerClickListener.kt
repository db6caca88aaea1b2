/*
 * Opens a time picker for the end time when clicked. It seeds the picker from the right button's
 * text and passes the chosen time to the given ToTimeSetListener, which checks it against the
 * start.
 */
package app.workinghours

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import app.ui.binding2.CheckboxDialogBinding
import com.raltafen.chalkboard.ui.main.settings.workinghours.SetWorkingHoursDialog

// Opens a time picker for the end time, starting at 17:00 when none is set.
class TimePickerClickListener(
    private val binding: CheckboxDialogBinding,
    private val dialog: SetWorkingHoursDialog,
    private val listener: ToTimeSetListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = binding.rightButton.text.toString()
        // Hour and minute fall back separately: text that gives no hour starts the picker at 17,
        // and text that gives no minute starts it at 0.
        val startHour = SetWorkingHoursDialog.parseHour(currentTime)?: 17
        val startMinute = SetWorkingHoursDialog.parseMinute(currentTime)?: 0
        val timePickerDialog = TimePickerDialog(
            dialog.requireContext(), listener,
            startHour, startMinute,
            DateFormat.is24HourFormat(dialog.requireContext())
        )
        timePickerDialog.show()
    }
}
