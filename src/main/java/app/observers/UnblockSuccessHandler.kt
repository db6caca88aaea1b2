/*
 * Finishes a successful unblock in UnblockingDialog. It reports the unblocked item to the dialog's
 * blocking navigator, stops the button's loading, dismisses the dialog and then shows a green
 * confirmation snackbar naming what was unblocked.
 */
package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import com.raltafen.chalkboard.databinding.DialogNumberUnblockingBinding
import androidx.navigation.fragment.NavHostFragment
import app.ui.toggle.SnackbarHelper

internal class UnblockSuccessHandler(
    private val binding: DialogNumberUnblockingBinding,
    private val dialog: UnblockingDialog,
) : (Unit) -> Unit {
    override operator fun invoke(result: Unit) {
        val item = dialog.viewModel.item
        // With a null item the navigator is not told, but the dismiss and the snackbar still run.
        if (item != null) dialog.blockingNavigator.notifyUnblockedSuccessfully(NavHostFragment.findNavController(dialog), item)
        binding.btnUnblock.hideLoading()
        dialog.dismiss()
        // The message says contact for Contact items and number for anything else, a null item
        // included.
        SnackbarHelper.show(dialog.context,
            message = dialog.getString(
                R.string.unblocking_success_message,
                when (dialog.viewModel.item) {
                    is BlockingUnblockingItem.Contact -> dialog.getString(R.string.contact)
                    else -> dialog.getString(R.string.number)
                }
            ),
            color = R.color.lightGreen,
            icon = R.drawable.ic_check_white_2,
        )
    }
}
