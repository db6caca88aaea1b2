/*
 * Forwards one day's switch changes to the adapter's presenter with the day model and the new
 * state.
 */
package app.workinghours

import android.widget.CompoundButton
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursRecyclerAdapter

/**
 * Listens for toggle changes on a working day's open/closed switch.
 */
class WorkingDayCheckedListener(
    private val workingDay: WorkingDayViewModel,
    private val adapter: WorkingHoursRecyclerAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Only a change from the model's isOpen is reported; setting the switch to the state
        // already held calls nothing.
        if (workingDay.isOpen != isChecked) {
            val presenter = adapter.presenter
            presenter.onDayToggled(workingDay, isChecked)
        }
    }
}
