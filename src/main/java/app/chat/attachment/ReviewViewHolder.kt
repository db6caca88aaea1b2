/*
 * Binds a review row. The timestamp goes into subtitleText and the rating, as text, into
 * titleText. The divider view, read as an image view, shows ic_google_logo for GOOGLE and
 * ic_facebook_logo for any other vendor.
 */
package app.chat.attachment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.type.ReviewPlatformVendor
import com.raltafen.chalkboard.databinding.ItemConversationReviewReceivedBinding
import app.paging.BindableViewHolder

class ReviewViewHolder (
    val binding: ItemConversationReviewReceivedBinding,
    items: ArrayList<ConversationMessage>,
) : BindableViewHolder(binding.root) {
    val messages: List<ConversationMessage> = items

    override fun prepare() {
        binding.subtitleText.text = ""
        binding.titleText.text = ""
    }

    override fun bind(position: Int) {
        // prepare() empties both texts first, so nothing from a recycled row survives if a later
        // step fails.
        prepare()
        val item = messages[position]
        binding.subtitleText.text = item.timestamp
        if (item.platform == ReviewPlatformVendor.GOOGLE) {
            (binding.divider as AppCompatImageView).setImageResource(R.drawable.ic_google_logo)
        }else {
            (binding.divider as AppCompatImageView).setImageResource(R.drawable.ic_facebook_logo)
        }
        binding.titleText.text = item.rating.toString()
        // The reply button is hidden on every bind, so this row never offers a reply.
        binding.writeReplyButton.visibility = View.GONE
    }
}
