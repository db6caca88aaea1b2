/*
 * Removes every adapter message whose id equals the given number as text, and notifies the adapter
 * of the removed range.
 */
package app.chatdetail

import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class RemoveMessageById(private val fragment: ChatDetailFragment) : (Int?) -> Unit {
    override fun invoke(position: Int?) {
        // A null value exits before the adapter is touched.
        val localId = position ?: return
        val adapter = fragment.chatDetailAdapter
        val id = localId.toString()
        val messages = adapter.messages
        // The start index is taken before removal; afterwards no match would remain to find.
        val start = messages.indexOfFirst { it.id == id }
        val count = if (messages.isEmpty()) 0 else messages.count { it.id == id }
        messages.removeAll { it.id == id }
        if (start >= 0) adapter.notifyItemRangeRemoved(start, count)
    }
}
