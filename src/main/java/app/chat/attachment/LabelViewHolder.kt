/*
 * Binds a list row that shows a message's timestamp in the binding's progressBar view, read as a
 * TextView. bind() clears that text through prepare() before setting it, so a recycled row never
 * shows the previous item's text.
 */
package app.chat.attachment

import android.widget.LinearLayout
import android.widget.TextView
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter
import com.raltafen.chalkboard.databinding.ItemConversationReceivedCallBinding
import app.listeners.LabelItemClickListener
import app.paging.BindableViewHolder

class LabelViewHolder(
    val binding: ItemConversationReceivedCallBinding,
    items: ArrayList<ConversationMessage>,
    val callback: ChatDetailRecyclerAdapter.ChatEventListener,
) : BindableViewHolder(binding.root as LinearLayout) {
    /**
     * This is the constructor's list itself, not a copy, so bind() reads whatever sits at that
     * position when it runs.
     */
    val messages: List<ConversationMessage> = items

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun prepare() {
        (binding.progressBar as TextView).text = ""
    }

    override fun bind(position: Int) {
        prepare()
        val item = messages[position]
        (binding.progressBar as TextView).text = item.timestamp
        // A new listener is built on every bind and replaces the one left from the row's previous
        // use.
        itemView.setOnClickListener(
            LabelItemClickListener(17, this)
        )
    }
}
