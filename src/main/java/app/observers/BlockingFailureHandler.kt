package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingDialog
import app.toasts.showToast
import app.ui.binding2.TitledButtonsBinding

class BlockingFailureHandler(
	private val progress: TitledButtonsBinding,
	private val dialog: BlockingDialog
) : (Throwable) -> Unit {

	/**
	 * The throwable is not inspected, so every failure shows the same message. Unlike the success
	 * path, the dialog is left open.
	 */
	override fun invoke(p1: Throwable) {
		progress.firstButton.stopLoading()
		dialog.context.showToast(
			message = dialog.getString(R.string.blocking_failure_message),
			color = R.color.lightRed,
			iconRes = R.drawable.ic_exclamation_circle_filled_3
		)
	}
}
