/*
 * A predicate that accepts every BlockedContact, so removeAll with it empties a list.
 */
package app.blocklist

import conversation.BlockedContact

object AlwaysTruePredicate : (BlockedContact) -> Boolean {
    override fun invoke(contact: BlockedContact): Boolean {
        return true
    }

}
