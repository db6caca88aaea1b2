/*
 * Binds a row that only shows the message's timestamp in titleText. prepare() clears the text
 * first, and messages is the constructor's list itself, so bind() reads its current contents.
 */
package app.chat.attachment

import androidx.constraintlayout.widget.ConstraintLayout
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.databinding.ItemConversationReviewRequestBinding
import app.paging.BindableViewHolder

class TextOnlyViewHolder(
    val binding: ItemConversationReviewRequestBinding,
    items: ArrayList<ConversationMessage>,
) : BindableViewHolder(binding.root as ConstraintLayout) {
    val messages: List<ConversationMessage> = items

    override fun prepare() {
        binding.titleText.text = ""
    }

    override fun bind(position: Int) {
        prepare()
        val item = messages[position]
        binding.titleText.text = item.timestamp
    }
}
