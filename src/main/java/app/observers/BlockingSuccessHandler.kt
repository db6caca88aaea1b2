/*
 * On a successful block, reports the view model's item to analytics when one is set, stops the
 * button's loading, dismisses the dialog and then shows a green snackbar on the dialog's context.
 */
package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingDialog
import androidx.navigation.fragment.NavHostFragment
import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.databinding.DialogNumberBlockingBinding

class BlockingSuccessHandler(
	private val progress: DialogNumberBlockingBinding,
	private val dialog: BlockingDialog
) : (Unit) -> Unit {

	override fun invoke(p1: Unit) {
		// A null item skips analytics, but the rest of the steps still run.
		dialog.viewModel.item?.let { blockingItem ->
			dialog.analyticsLazy.value.notifyBlockedSuccessfully(NavHostFragment.findNavController(dialog), blockingItem)
		}
		progress.btnBlock.hideLoading()
		dialog.dismiss()
		val context = dialog.context
		// A Contact item fills the message with the contact string; any other item, or a null
		// item, fills it with the number string.
		val message = dialog.getString(
			R.string.blocking_success_message,
			dialog.getString(if (dialog.viewModel.item is BlockingUnblockingItem.Contact) R.string.contact else R.string.number)
		)
		SnackbarHelper.show(context,
			message = message,
			color = R.color.lightGreen,
			icon = R.drawable.ic_check_white_2
		)
	}
}
