/*
 * Mirrors the fetching flag onto the pull-to-refresh spinner and ignores the initial null.
 */
package chats

import com.raltafen.chalkboard.databinding.FragmentChatsBinding
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment

class RefreshListener(
    private val binding: FragmentChatsBinding,
    private val fragment: ChatsFragment
) : (Boolean?) -> Unit {

    override fun invoke(isRefreshing: Boolean?) {
        if (isRefreshing == null) return
        val refreshing = if (isRefreshing) {
            // While the footer shows LOADING, its own progress is visible, so the spinner stays
            // off; for example, TRY_AGAIN with fetching true shows the spinner.
            fragment.viewModel.pagingState.value != PagingFooterViewModel.State.LOADING
        } else {
            false
        }
        binding.pullToRefresh.isRefreshing = refreshing
    }
}
