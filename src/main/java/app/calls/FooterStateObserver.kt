/*
 * Observer that copies each emitted footer state onto the fragment adapter's footerState.
 */
package app.calls

import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel

class FooterStateObserver(private val fragment: AllCallsFragment) : (PagingFooterViewModel.State) -> Unit {
    override fun invoke(state: PagingFooterViewModel.State) {
        fragment.adapter.footerState = state
    }
}
