/*
 * Reacts to a loading flag. While loading it hides the reply bar, disables the more button and
 * calls InFlightTracker.acquire(). When loading ends it calls release() and re-enables the button
 * when the adapter has items or refreshing is true.
 */
package app.chatdetail

import android.view.View
import inflight.InFlightTracker
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class LoadingStateObserver(private val fragment: ChatDetailFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        with (fragment.binding) {
            if (isLoading) {
                this?.replyBar?.visibility = View.INVISIBLE
                this?.moreButton?.isEnabled = false
                InFlightTracker.acquire()
            } else {
                // A null refreshingState counts as false, so an empty list with no refresh leaves
                // the button disabled.
                this?.moreButton?.isEnabled =
                    fragment.getChatAdapter().items.isNotEmpty() || (fragment.viewModel.refreshingState.value
                        ?: false)
                InFlightTracker.release()
            }
        }
    }
}
