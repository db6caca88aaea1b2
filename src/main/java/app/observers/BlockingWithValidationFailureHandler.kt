/*
 * Shows a failed block in BlockingWithValidationDialog and always stops the block button's loading
 * state first. An error without a localized message gets the generic failure snackbar. An error
 * with a message shows that text under the phone field, which is where validation refusals from
 * blockItemWithValidation end up.
 */
package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingWithValidationDialog
import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.databinding.DialogNumberBlockingWithValidationBinding

internal class BlockingWithValidationFailureHandler(
    private val binding: DialogNumberBlockingWithValidationBinding,
    private val dialog: BlockingWithValidationDialog,
) : (Throwable?) -> Unit {
    override operator fun invoke(error: Throwable?) {
        binding.btnBlock.hideLoading()
        val message = error?.localizedMessage
        when {
            message == null -> SnackbarHelper.show(dialog.context,
                message = dialog.getString(R.string.blocking_failure_message),
                color = R.color.lightRed,
                icon = R.drawable.ic_exclamation_circle_filled_white,
            )
            else -> {
                // The error is non-null here because the message came from it, so orEmpty never
                // applies.
                binding.formFieldPhoneNumber.showError(error?.localizedMessage.orEmpty())
            }
        }
    }
}
