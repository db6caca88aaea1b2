/*
 * Copies each footer state posted by the view model onto the fragment adapter's footerState,
 * without any filtering or conversion.
 */
package app.blocklist

import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment

class PagingStateHandler(private val fragment: BlockListFragment) : (PagingFooterViewModel.State) -> Unit {

    override fun invoke(state: PagingFooterViewModel.State) {
        fragment.adapter.footerState = state
    }

}
