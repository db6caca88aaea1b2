/*
 * Observer of the entered number that shows it in the text view. Only when the number is non-empty
 * does it show the message and delete buttons and enable the call button; null counts as empty.
 */
package app.dialer2

import android.view.View
import com.raltafen.chalkboard.databinding.DialogDialerBinding

class UpdateDialerTextAction(private val binding: DialogDialerBinding) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.txtPhoneNumber.text = value
        binding.btnMessage.visibility = getVisibility(!value.isNullOrEmpty())
        binding.btnDelete.visibility = getVisibility(!value.isNullOrEmpty())
        binding.btnCall.isEnabled = !value.isNullOrEmpty()
    }

    private fun getVisibility(condition: Boolean) = if (condition) View.VISIBLE else View.GONE
}
