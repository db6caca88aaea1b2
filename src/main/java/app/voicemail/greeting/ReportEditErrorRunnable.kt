package app.voicemail.greeting

import app.helpers.ArgumentsHelper
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog

/**
 * This is posted after a delay by EditDialogFailureHandler. A null error is accepted and passed on
 * unchanged.
 */
internal class ReportEditErrorRunnable(private val dialog: CustomGreetingEditDialog, private val error: Throwable?) : Runnable {
    override fun run() {
        dialog.appConfig.value.showErrorDialog(
            ArgumentsHelper.getNavigationController(dialog),
            error,
            ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(error, null)
        )
    }
}
