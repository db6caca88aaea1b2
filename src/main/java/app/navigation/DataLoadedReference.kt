/*
 * A callback that hands a loaded list to UserPhoneNumbersFragment.populateItems. The receiver must
 * be that fragment, or the cast throws ClassCastException.
 */
package app.navigation

import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter
import com.raltafen.chalkboard.ui.main.settings.users.UserPhoneNumbersFragment

class DataLoadedReference (
    private val receiver: Any,
) : (List<Any?>)->Unit {
    override fun invoke(items: List<Any?>) {
        val currentFragment = receiver as UserPhoneNumbersFragment
        @Suppress("UNCHECKED_CAST")
        currentFragment.populateItems(items as List<MultiSelectAdapter.MultiSelectItem>)
    }
}
