package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingWithValidationDialog
import app.toasts.showToast
import app.ui.binding2.InputFormBinding

class BlockingWithValidationSuccessHandler(
	private val progress: InputFormBinding,
	private val dialog: BlockingWithValidationDialog
) : (Unit) -> Unit {

	override fun invoke(p1: Unit) {
		// Loading stops before dismissal, matching BlockingSuccessHandler's order.
		progress.primaryButton.stopLoading()
		dialog.dismissDialog()
		val context = dialog.context
		// The noun is always the number string here, and no analytics event is sent on this path.
		val message = dialog.getString(R.string.blocking_success_message, dialog.getString(R.string.number))
		context.showToast(
			message = message,
			color = R.color.lightGreen,
			iconRes = R.drawable.ic_check_white_2
		)
	}
}
