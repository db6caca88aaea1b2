/*
 * Clears the template content field's error on every text change, so a shown validation message
 * disappears once the user edits.
 */
package app.templates

import android.text.Editable
import com.raltafen.chalkboard.databinding.DialogCreateMessageTemplateBinding

internal class MessageFieldTextChangedHandler(
    private val binding: DialogCreateMessageTemplateBinding
) : Function1<Editable?, Unit> {

    override fun invoke(it: Editable?) {
        binding.fieldTemplateContent.clearError()
    }
}
