/*
 * Handles a failed unblock in UnblockingDialog by stopping the unblock button's loading state and
 * showing the generic failure snackbar. The error itself is not read, so every failure looks the
 * same to the user.
 */
package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import com.raltafen.chalkboard.databinding.DialogNumberUnblockingBinding
import app.ui.toggle.SnackbarHelper

internal class UnblockFailureHandler(
    private val binding: DialogNumberUnblockingBinding,
    private val dialog: UnblockingDialog,
) : (Throwable?) -> Unit {
    override operator fun invoke(error: Throwable?) {
        binding.btnUnblock.hideLoading()
        SnackbarHelper.show(dialog.context,
            message = dialog.getString(R.string.blocking_failure_message),
            color = R.color.lightRed,
            icon = R.drawable.ic_exclamation_circle_filled,
        )
    }
}
