package app.templates

import android.text.Editable
import app.ui.binding2.FormScreenBinding

internal class NameFieldTextChangedHandler(
    private val binding: FormScreenBinding
) : Function1<Editable?, Unit> {

    /**
     * Any edit clears the name error; the edited text is ignored.
     */
    override fun invoke(it: Editable?) {
        binding.passwordField.clearError()
    }
}
