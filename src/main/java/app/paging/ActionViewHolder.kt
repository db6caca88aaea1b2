/*
 * Binds a row whose title comes from a string resource and whose button forwards clicks to an
 * optional ActionListener.
 */
package app.paging

import android.view.View

import androidx.annotation.StringRes

import app.actions.ActionListener
import app.ui.binding2.NoResultsBinding

class ActionViewHolder(
    private val binding: NoResultsBinding,
    private val action: ActionListener?,
    @StringRes private val textRes: Int
) : BindableViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun prepare() {
        // no op
    }

    override fun bind(position: Int) {
        binding.titleText.text = itemView.context.getText(textRes)

        binding.clearFiltersButton.run {
            // With no listener the button is hidden; otherwise its visibility is left as it is and
            // only the click handler is set.
            if (action == null) {
                visibility = View.GONE
            } else {
                setOnClickListener {
                    action.onClick()
                }
            }
        }
    }
}
