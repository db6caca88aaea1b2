/*
 * Handles the start time chosen in a time picker: it reads the end time shown on the right button
 * and, when that parses, writes the chosen time to the left button only if it falls strictly
 * before the end. Otherwise it asks the dialog to show its start-after-end error and leaves the
 * button unchanged.
 */
package app.workinghours

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.ui.binding2.CheckboxDialogBinding
import com.raltafen.chalkboard.ui.main.settings.workinghours.SetWorkingHoursDialog

// Only accepts a start time before the current end time.
class FromTimeSetListener(
    private val binding: CheckboxDialogBinding,
    private val dialog: SetWorkingHoursDialog
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        val currentTime = binding.rightButton.text.toString()
        val endHour = SetWorkingHoursDialog.parseHour(currentTime)
        val endMinute = SetWorkingHoursDialog.parseMinute(currentTime)
        val fromButton = binding.leftButton
        if (endHour != null && endMinute != null) {
            // Equal times are rejected: with an end of 09:00, a start of 09:00 fails both tests,
            // while 08:59 passes on the hour.
            if (hour < endHour || (hour == endHour && minute < endMinute)) {
                val startTime = String.format("%02d:%02d", hour, minute)
                fromButton.text = startTime
            } else {
                dialog.showStartAfterEndError()
            }
        } else {
            // If the end text does not give both an hour and a minute, any start time is accepted.
            val startTime = String.format("%02d:%02d", hour, minute)
            fromButton.text = startTime
        }
    }
}
