/*
 * On each name-field edit, clears the field's previous error and then runs its validation again.
 */
package app.profile

import android.text.Editable
import app.ui.binding2.ProfileEditBinding

class EditableChangedAction(private val binding: ProfileEditBinding) : (Editable?) -> Unit {

    override fun invoke(p1: Editable?) {
        binding.nameField.clearError()
        binding.nameField.validate()
    }

}
