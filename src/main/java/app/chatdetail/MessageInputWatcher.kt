package app.chatdetail

import android.text.Editable
import android.text.TextWatcher
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

/**
 * TextWatcher implementation for the message input field.
 * Tracks user input and updates the ViewModel state.
 */
class MessageInputWatcher(
    private val fragment: ChatDetailFragment
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString()
        // draftText is null when the editable is null.
        val trimmed = text?.trim()?.toString()
        fragment.viewModel.draftText = trimmed
        // True only when the trimmed text has content; whitespace-only input counts as empty.
        fragment.viewModel.isRefreshing.setValue(!(trimmed.isNullOrBlank()))
    }
}
