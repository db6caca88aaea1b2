/*
 * On each Unit event, hands the fragment's navigation controller to the working hours repository's
 * openNoService call.
 */
package app.workinghours

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Shows the no-service error.
 */
class NoServiceErrorHandler(
    private val fragment: WorkingHoursFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.getWorkingHoursRepository().openNoService(
            NavHostFragment.findNavController(
                fragment
            )
        )
    }
}
