/*
 * Replaces the fragment adapter's items with each posted list: it clears them through
 * AlwaysTruePredicate and appends any new contacts. A null or empty list leaves the adapter empty.
 * The adapter is then refreshed.
 */
package app.blocklist

import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment
import conversation.BlockedContact

class BlockedContactsUpdater(private val fragment: BlockListFragment) : (List<BlockedContact>?) -> Unit {

    override fun invoke(contacts: List<BlockedContact>?) {
        fragment.adapter.items.let { items ->
            items.removeAll(AlwaysTruePredicate)
            if (contacts.isNullOrEmpty().not()) {
                items.addAll(contacts.orEmpty())
            }

            fragment.adapter.refresh()
        }
    }

}
