package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import app.ui.binding2.ActionSheetBinding
import snackbar.show

internal class UnblockFailureHandler(
    private val binding: ActionSheetBinding,
    private val dialog: UnblockingDialog,
) : (Throwable?) -> Unit {
    /**
     * The error is ignored. Every unblock failure stops the spinner and shows the same generic red
     * snackbar.
     */
    override operator fun invoke(error: Throwable?) {
        binding.negativeButton.stopLoading()
        dialog.w().show(
            message = dialog.getString(R.string.blocking_failure_message),
            textColor = R.color.lightRed,
            icon = R.drawable.ic_exclamation_circle_filled,
        )
    }
}
