/*
 * On a successful validated block, stops the button's loading, dismisses the dialog and shows a
 * green success snackbar. Unlike BlockingSuccessHandler, it reports nothing to analytics, and its
 * message always names a number, since this dialog has no item check.
 */
package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingWithValidationDialog
import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.databinding.DialogNumberBlockingWithValidationBinding

class BlockingWithValidationSuccessHandler(
	private val progress: DialogNumberBlockingWithValidationBinding,
	private val dialog: BlockingWithValidationDialog
) : (Unit) -> Unit {

	override fun invoke(p1: Unit) {
		progress.btnBlock.hideLoading()
		dialog.dismiss()
		val context = dialog.context
		val message = dialog.getString(R.string.blocking_success_message, dialog.getString(R.string.number))
		SnackbarHelper.show(context,
			message = message,
			color = R.color.lightGreen,
			icon = R.drawable.ic_check_white_2
		)
	}
}
