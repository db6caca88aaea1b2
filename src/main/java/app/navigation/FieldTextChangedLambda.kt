package app.navigation

import android.text.Editable
import app.ui.binding2.ActionFieldBinding

class FieldTextChangedLambda(private val binding : ActionFieldBinding) : Function1<Editable?, Unit> {
    /**
     * Any edit, including clearing the text, removes the error shown on the field.
     */
    override fun invoke(p1: Editable?) {
        binding.inputField.clearError()
    }
}
