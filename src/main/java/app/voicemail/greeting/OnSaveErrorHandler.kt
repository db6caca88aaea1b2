package app.voicemail.greeting

import com.raltafen.chalkboard.utilities.hideKeyboard
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class OnSaveErrorHandler(private val dialog: CustomGreetingDialog) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // The loading indicator is hidden even when the view is already gone.
        dialog.binding?.btnSave?.hideLoading()
        // Without a view nothing can be posted, so the error dialog is skipped.
        val root = dialog.view ?: return
        dialog.activity?.let { hideKeyboard(it, root) }
        // Give the keyboard time to close before the error dialog is shown
        root.postDelayed(ReportSaveErrorRunnable(dialog, error), 100)
    }
}
