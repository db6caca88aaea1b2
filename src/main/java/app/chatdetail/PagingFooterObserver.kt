/*
 * Observer that copies each paging footer state onto the fragment's chat detail adapter, so the
 * adapter's footer follows the view model's state.
 */
package app.chatdetail

import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class PagingFooterObserver(private val fragment: ChatDetailFragment) :
    (PagingFooterViewModel.State) -> Unit {
    override fun invoke(state: PagingFooterViewModel.State) {
        fragment.chatDetailAdapter.footerState = state
    }
}
