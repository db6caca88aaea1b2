package app.observers

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingWithValidationDialog
import app.ui.binding2.InputFormBinding
import snackbar.show

internal class BlockingFailureHandler2(
    private val binding: InputFormBinding,
    private val dialog: BlockingWithValidationDialog,
) : (Throwable?) -> Unit {
    /**
     * Stops the button spinner on every failure. A null error, or one without a message, gets the
     * generic snackbar; any other message shows inline on the field.
     */
    override operator fun invoke(error: Throwable?) {
        binding.primaryButton.stopLoading()
        val message = error?.localizedMessage
        when {
            message == null -> dialog.w().show(
                message = dialog.getString(R.string.blocking_failure_message),
                textColor = R.color.lightRed,
                icon = R.drawable.ic_exclamation_circle_filled_white,
            )
            else -> {
                binding.inputField.error = error?.localizedMessage.orEmpty()
            }
        }
    }
}
