package app.chatdetail

import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import rr.b_2

/**
 * Scrolls the chat list down when requested.
 */
class ScrollToBottomListener(
    private val fragment: ChatDetailFragment,
) : b_2 {
    override fun a(shouldScroll: Boolean) {
        // Scrolls by a fixed 900 pixels, not to a position.
        if (shouldScroll) fragment.binding?.recyclerView?.scrollBy(0, 900)
    }
}
