package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import app.ui.binding2.ActionSheetBinding
import routing.NavigationHelper
import snackbar.show

internal class UnblockSuccessHandler(
    private val binding: ActionSheetBinding,
    private val dialog: UnblockingDialog,
) : (Unit) -> Unit {
    override operator fun invoke(result: Unit) {
        val item = dialog.viewModel.item
        // When the item is null, only the navigation notice is skipped. The spinner, dialog call
        // and snackbar below still run.
        if (item != null) dialog.blockingNavigator.notifyUnblockedSuccessfully(NavigationHelper.findNavController(dialog), item)
        binding.negativeButton.stopLoading()
        dialog.d1()
        // Contact items are named "contact"; any other item, or a null one, falls back to
        // "number".
        dialog.w().show(
            message = dialog.getString(
                R.string.unblocking_success_message,
                when (dialog.viewModel.item) {
                    is BlockingUnblockingItem.Contact -> dialog.getString(R.string.contact)
                    else -> dialog.getString(R.string.number)
                }
            ),
            textColor = R.color.lightGreen,
            icon = R.drawable.ic_check_white_2,
        )
    }
}
