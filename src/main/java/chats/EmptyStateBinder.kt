/*
 * Shows or hides the empty state from the header pair and picks its message; first is the empty
 * flag and second is the query.
 */
package chats

import android.view.View
import com.raltafen.chalkboard.databinding.FragmentChatsBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment

class EmptyStateBinder(
    private val binding: FragmentChatsBinding,
    private val fragment: ChatsFragment
) : (Pair<Boolean, String>) -> Unit {

    override fun invoke(pair: Pair<Boolean, String>) {
        val isEmpty = pair.first

        binding.emptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // The shadows are shown only while the list has content.
        binding.topShadow.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.bottomShadow.visibility = if (isEmpty) View.GONE else View.VISIBLE

        val label = pair.second
        binding.emptyTextView.text = if (label.isEmpty()) {
            // With no query, an empty cached title selects no_number; otherwise it selects
            // no_chats_yet.
            if (fragment.listViewModel.cachedTitle.isEmpty()) {
                fragment.getString(R.string.no_number)
            } else {
                fragment.getString(R.string.no_chats_yet)
            }
        } else {
            // A non-empty query is formatted into the filter message.
            fragment.getString(R.string.no_chats_for_filter_query, label)
        }
    }
}
