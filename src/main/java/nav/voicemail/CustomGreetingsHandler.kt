/*
 * Replaces the adapter's greetings with a newly delivered list and then refreshes the adapter, so
 * a null or empty list leaves it empty.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import app.paging.Refreshable

class CustomGreetingsHandler(private val fragment: VoicemailFragment) :
    Function1<List<SelectableGreeting>?, Unit> {

    override fun invoke(param1: List<SelectableGreeting>?) {
        // Clears the whole list first, so stale greetings never remain after an update.
        fragment.greetingsAdapter.greetings.removeAll(AlwaysTrueGreetingPredicate)
        if (!param1.isNullOrEmpty()) {
            fragment.greetingsAdapter.greetings.addAll(param1)
        }
        fragment.greetingsAdapter.refresh()
    }
}
