/*
 * Holds the no-message item layout. prepare() is empty because this row keeps no per-item state to
 * reset.
 */
package app.chat.attachment

import app.paging.BindableViewHolder
import com.raltafen.chalkboard.databinding.ItemNoMessageBinding

class PlaceHolderViewHolder(binding:ItemNoMessageBinding) : BindableViewHolder(binding.root) {
    override fun prepare() {
    }

}
