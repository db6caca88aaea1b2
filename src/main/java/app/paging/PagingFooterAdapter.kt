/*
 * Adapter base that keeps an optional footer row and notifies RecyclerView when a new footerState
 * shows or hides it.
 */
package app.paging

import androidx.recyclerview.widget.RecyclerView

import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel

abstract class PagingFooterAdapter : RecyclerView.Adapter<BindableViewHolder>(), Refreshable {

    /**
     * Position used in the footer insert and remove calls; 0 unless overridden.
     */
    open fun footerItemCount(): Int = 0

    var footerState: PagingFooterViewModel.State = PagingFooterViewModel.State.LOADING
        set(value) {

            // Visibility is compared before the field is assigned, so LOADING to TRY_AGAIN sends
            // nothing, while HIDDEN to LOADING inserts at footerItemCount().
            val wasVisible = footerState != PagingFooterViewModel.State.HIDDEN

            val willBeVisible = when (value) {
                PagingFooterViewModel.State.HIDDEN -> false
                PagingFooterViewModel.State.LOADING -> true
                PagingFooterViewModel.State.TRY_AGAIN -> true
            }

            if (wasVisible && !willBeVisible) {
                notifyItemRemoved(footerItemCount())
            } else if (!wasVisible && willBeVisible) {
                notifyItemInserted(footerItemCount())
            }

            field = value
        }

    fun isFooterVisible(): Boolean = footerState != PagingFooterViewModel.State.HIDDEN
}
