/*
 * Footer row that shows a spinner or a retry button according to PagingFooterViewModel.state, and
 * sends retry taps to the view model.
 */
package app.paging

import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.ui.binding3.LoadingIndicatorBinding

import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel

class PagingFooterViewHolder(
    private val binding: LoadingIndicatorBinding,
    private val lifecycleOwner: LifecycleOwner?,
    private val viewModel: PagingFooterViewModel
) : BindableViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun prepare() {
        // no op
    }

    /**
     * Keeps every rebind of this holder from adding another observer.
     */
    private var isObservingState = false

    override fun bind(position: Int) {
        // With a null lifecycle owner nothing is observed and the flag stays false.
        if (!isObservingState) lifecycleOwner?.run {
            isObservingState = true
            viewModel.state.observe(lifecycleOwner) { state ->
                when (state) {
                    PagingFooterViewModel.State.TRY_AGAIN -> {
                        binding.loadingIndicator.visibility = View.INVISIBLE
                        binding.retryButton.visibility = View.VISIBLE
                    }
                    PagingFooterViewModel.State.LOADING -> {
                        binding.loadingIndicator.visibility = View.VISIBLE
                        binding.retryButton.visibility = View.INVISIBLE
                    }
                    else -> {
                        // Any other state, such as HIDDEN, hides both views.
                        binding.loadingIndicator.visibility = View.INVISIBLE
                        binding.retryButton.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // The click listener is set again on each bind and replaces the previous one.
        binding.retryButton.setOnClickListener {
            viewModel.retry()
        }
    }
}
