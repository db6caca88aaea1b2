/*
 * Given the phone field's text, it clears the field's error and enables the block button only when
 * the text is non-empty.
 */
package app.observers

import android.text.Editable
import com.raltafen.chalkboard.databinding.DialogNumberBlockingWithValidationBinding

internal class BlockingInputWatcher(
    private val binding: DialogNumberBlockingWithValidationBinding,
) : (Editable?) -> Unit {
    override fun invoke(text: Editable?) {
        val query = text?.toString()
        binding.formFieldPhoneNumber.clearError()
        binding.btnBlock.isEnabled = query.isNullOrEmpty().not()
    }

}
