/*
 * Callback that ignores its argument and refreshes the fragment's chat detail adapter each time it
 * is invoked.
 */
package app.chatdetail

import app.paging.Refreshable
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class AdapterRefreshHandler(
    private val fragment: ChatDetailFragment
) : Function1<Unit?, Unit> {

    override fun invoke(unused: Unit?) {
        val adapter = fragment.chatDetailAdapter
        adapter.refresh()
    }
}
