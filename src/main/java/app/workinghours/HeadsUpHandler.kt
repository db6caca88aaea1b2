/*
 * Builds and shows a heads-up dialog about working hours whenever a Unit event arrives; confirming
 * it goes through WorkingHoursDialogCallbackImpl, which marks the heads-up as seen in the view
 * model's settings.
 */
package app.workinghours

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Shows the heads-up dialog about working hours.
 */
class HeadsUpHandler(
    private val fragment: WorkingHoursFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val modelFactory = ErrorDialogFactory.ErrorDialogBuilder.create(
            WorkingHoursDialogCallbackImpl(fragment),
            R.drawable.ic_question,
            fragment.getString(R.string.heads_up),
            fragment.getString(R.string.heads_up_body_working_hours),
            "",
            fragment.getString(R.string.ok_got_it)
        )
        // No throwable is passed; the dialog's content comes entirely from the builder.
        fragment.settingsServiceLazy.value.showErrorDialog(
            NavHostFragment.findNavController(fragment),
            null,
            modelFactory
        )
    }
}
