/*
 * Binds a row that shows the message timestamp in labelText and sets a row click listener built
 * from this holder. prepare() empties the label before each bind.
 */
package app.chat.attachment

import app.clicks.ClickRouter
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter
import com.raltafen.chalkboard.databinding.ItemConversationPlacedCallBinding
import app.paging.BindableViewHolder

class TimestampViewHolder(
    val binding: ItemConversationPlacedCallBinding,
    items: ArrayList<ConversationMessage>,
    val callback: ChatDetailRecyclerAdapter.ChatEventListener,
) : BindableViewHolder(binding.root) {
    /**
     * This is the constructor's list itself, not a copy.
     */
    val messages: List<ConversationMessage> = items

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun prepare() {
        binding.labelText.text = ""
    }

    override fun bind(position: Int) {
        prepare()
        val item = messages[position]
        binding.labelText.text = item.timestamp
        // The listener is created fresh on every bind and replaces the previous one on the
        // recycled view.
        itemView.setOnClickListener(
            ClickRouter(19, this)
        )
    }
}
