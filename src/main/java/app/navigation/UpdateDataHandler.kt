package app.navigation

import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

class UpdateDataHandler(private val fragment: InviteUserNumbersFragment) :
            (List<Any?>) -> Unit {
            override fun invoke(p1: List<Any?>) {
                // The list is passed to populateItems unchanged, without filtering or copying.
                @Suppress("UNCHECKED_CAST") fragment.populateItems(p1 as List<MultiSelectAdapter.MultiSelectItem>)
            }
        }
