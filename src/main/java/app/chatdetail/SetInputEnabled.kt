/*
 * Sets the attach button's state from a Boolean and does nothing when the binding or the button is
 * null.
 */
package app.chatdetail

import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class SetInputEnabled(private val fragment: ChatDetailFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val binding = fragment.binding
        val button = binding?.attachButton ?: return
        // True disables the button and dims it to alpha 128 of 255; false enables it at full
        // opacity.
        button.isEnabled = !value
        button.imageAlpha = if (value) 128 else 255
    }
}
