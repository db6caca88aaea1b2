package app.observers

import android.text.Editable
import app.ui.binding2.InputFormBinding

internal class BlockingInputWatcher(
    private val binding: InputFormBinding,
) : (Editable?) -> Unit {
    /**
     * Any edit clears the old error. The button is enabled only for non-empty text.
     */
    override fun invoke(text: Editable?) {
        val query = text?.toString()
        binding.inputField.clearError()
        binding.primaryButton.isEnabled = query.isNullOrEmpty().not()
    }

}
