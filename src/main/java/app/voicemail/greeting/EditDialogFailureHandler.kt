package app.voicemail.greeting

import com.raltafen.chalkboard.utilities.hideKeyboard
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog

internal class EditDialogFailureHandler(private val dialog: CustomGreetingEditDialog) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // Without a view nothing can be posted, so the error dialog is skipped. There is no
        // loading button to reset here.
        val root = dialog.view ?: return
        dialog.activity?.let { hideKeyboard(it, root) }
        // Give the keyboard time to close before the error dialog is shown
        root.postDelayed(ReportEditErrorRunnable(dialog, error), 100)
    }
}
