/*
 * Keyboard visibility listener that scrolls the message list down by 900 pixels when the keyboard
 * becomes visible.
 */
package app.chatdetail

import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Scrolls the chat list down when requested.
 */
class ScrollToBottomListener(
    private val fragment: ChatDetailFragment,
) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(shouldScroll: Boolean) {
        // This does nothing while binding is null.
        if (shouldScroll) fragment.binding?.messageList?.scrollBy(0, 900)
    }
}
