package app.workinghours

import app.dialog.callbacks.ConfirmListener
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Dialog callback implementation for when the user confirms the heads-up about working hours.
 */
class WorkingHoursDialogCallbackImpl(
    private val fragment: WorkingHoursFragment
) : ConfirmListener {
    /**
     * Dismissing without confirming stores nothing.
     */
    override fun onDismissed() {
    }

    override fun onConfirmed() {
        val viewModel = fragment.workingHoursViewModel
        val settings = viewModel.settings
        // Only confirmation records the heads-up as dismissed in settings.
        settings.workingHoursHeadsUpSeen = true
    }
}
