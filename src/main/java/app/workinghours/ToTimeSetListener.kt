/*
 * Handles the end time chosen in a time picker: it reads the start time from the left button and,
 * when that parses, writes the chosen time to the right button only if it is strictly later.
 * Otherwise the dialog shows its error and the button keeps its old text.
 */
package app.workinghours

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.ui.binding2.CheckboxDialogBinding
import com.raltafen.chalkboard.ui.main.settings.workinghours.SetWorkingHoursDialog

// Only accepts an end time after the current start time.
class ToTimeSetListener(
    private val binding: CheckboxDialogBinding,
    private val dialog: SetWorkingHoursDialog
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        val currentTime = binding.leftButton.text.toString()
        val startHour = SetWorkingHoursDialog.parseHour(currentTime)
        val startMinute = SetWorkingHoursDialog.parseMinute(currentTime)
        val toButton = binding.rightButton
        if (startHour != null && startMinute != null) {
            // With a start of 09:30, an end of 09:31 passes on the minute, but 09:30 fails both
            // tests.
            if (startHour < hour || (startHour == hour && startMinute < minute)) {
                val endTime = String.format("%02d:%02d", hour, minute)
                toButton.text = endTime
            } else {
                dialog.showStartAfterEndError()
            }
        } else {
            // If the start text does not give both an hour and a minute, any end time is accepted.
            val endTime = String.format("%02d:%02d", hour, minute)
            toButton.text = endTime
        }
    }
}
