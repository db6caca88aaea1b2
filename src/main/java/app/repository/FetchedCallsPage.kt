/*
 * Carries one page of call activity and whether more pages follow.
 */
package app.repository

import conversation.CallActivityFragment

data class FetchedCallsPage(
    val calls: List<CallActivityFragment>,
    val hasMorePages: Boolean
)
