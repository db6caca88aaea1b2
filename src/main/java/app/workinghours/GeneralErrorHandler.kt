/*
 * Routes any throwable to the settings service's error dialog, building the dialog content from
 * the throwable itself and using the fragment's navigation controller to show it.
 */
package app.workinghours

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Handles showing generic error dialogs for general errors.
 */
class GeneralErrorHandler(
    private val fragment: WorkingHoursFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Looked up on each call, not cached in a field.
        val navController = NavHostFragment.findNavController(fragment)
        val dialogBuilder = ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(
            throwable,
            null
        )
        fragment.settingsServiceLazy.value.showErrorDialog(
            navController,
            throwable,
            dialogBuilder
        )
    }
}
