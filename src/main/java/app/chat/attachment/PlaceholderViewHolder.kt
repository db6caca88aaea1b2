package app.chat.attachment

import app.paging.BindableViewHolder
import app.ui.binding2.RootOnlyBinding

class PlaceHolderViewHolder(binding:RootOnlyBinding) : BindableViewHolder(binding.root) {
    /**
     * Nothing to reset; this holder sets no views itself.
     */
    override fun prepare() {
    }

}
