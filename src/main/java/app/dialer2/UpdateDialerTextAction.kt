package app.dialer2

import android.view.View
import app.ui.binding2.ToolbarIconsBinding

class UpdateDialerTextAction(private val binding: ToolbarIconsBinding) : (String?) -> Unit {
    override fun invoke(value: String?) {
        binding.numberText.text = value
        // Message, delete and refresh are usable only while the number is non-empty; GONE also
        // frees their space.
        binding.btnMessage.visibility = getVisibility(!value.isNullOrEmpty())
        binding.btnDelete.visibility = getVisibility(!value.isNullOrEmpty())
        binding.refreshButton.isEnabled = !value.isNullOrEmpty()
    }

    private fun getVisibility(condition: Boolean) = if (condition) View.VISIBLE else View.GONE
}
