/*
 * Predicate that accepts every greeting, so removeAll with it empties a greetings list.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting

object AlwaysTrueGreetingPredicate : Function1<SelectableGreeting, Boolean> {

    override fun invoke(it: SelectableGreeting): Boolean {
        return true
    }
}
