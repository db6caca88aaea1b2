/*
 * Clears the invite form's input error whenever the field's text changes, whatever the new text
 * is.
 */
package app.navigation

import android.text.Editable
import com.raltafen.chalkboard.databinding.FragmentInviteUsersEmailBinding

class FieldTextChangedLambda(private val binding : FragmentInviteUsersEmailBinding) : Function1<Editable?, Unit> {
    override fun invoke(p1: Editable?) {
        binding.inputField.clearError()
    }
}
