/*
 * Shows a message's timestamp in the missed-call item layout. It sets a row click listener built
 * from code 21 and this holder.
 */
package app.chat.attachment

import com.raltafen.chalkboard.databinding.ItemConversationMissedCallBinding
import app.navigation2.ChatNavigator
import androidx.navigation.NavController
import app.paging.BindableViewHolder
import app.clicks.DispatchingClickListener2
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter

class TextMessageViewHolder(
    val binding: ItemConversationMissedCallBinding,
    val items:ArrayList<ConversationMessage>,
    val callback:ChatDetailRecyclerAdapter.ChatEventListener,
    val chatCoordinator: ChatNavigator,
    navController: NavController
) : BindableViewHolder(binding.root) {

    companion object {
        const val TEXT_TYPE = 0
    }

    /**
     * Clears the label so that a recycled row shows no stale text before bind() fills it.
     */
    override fun prepare() {
        binding.apply {
            label.text = ""
        }
    }

    override fun bind(position: Int) {
        prepare()
        // bind() reads the shared items list at position, so position must be inside that list.
        val it = items[position]
        binding.apply {
                label.text=it.timestamp
                // The listener is reset on every bind and gets the holder rather than the message.
                itemView.setOnClickListener(DispatchingClickListener2(21,this@TextMessageViewHolder))
        }
    }
}
