/*
 * Matches every session node; removeAll with it clears a list.
 */
package app.settings

import app.graphql.SessionsQuery

object SessionAcceptAllPredicate : (SessionsQuery.Node) -> Boolean {
    override fun invoke(it: SessionsQuery.Node): Boolean = true
}
