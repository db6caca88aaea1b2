/*
 * Handles any error from a blocking request by stopping the block button's loading state and
 * showing a red snackbar with the failure message. The throwable is not inspected, and the dialog
 * stays open.
 */
package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingDialog
import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.databinding.DialogNumberBlockingBinding

class BlockingFailureHandler(
	private val progress: DialogNumberBlockingBinding,
	private val dialog: BlockingDialog
) : (Throwable) -> Unit {

	override fun invoke(p1: Throwable) {
		progress.btnBlock.hideLoading()
		SnackbarHelper.show(dialog.context,
			message = dialog.getString(R.string.blocking_failure_message),
			color = R.color.lightRed,
			icon = R.drawable.ic_exclamation_circle_filled_3
		)
	}
}
