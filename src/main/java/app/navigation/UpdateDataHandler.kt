package app.navigation

import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

class UpdateDataHandler(private val fragment: InviteUserNumbersFragment) :
            (List<Any?>) -> Unit {
            override fun invoke(p1: List<Any?>) {
                // The list is passed to updateData unchanged, without filtering or copying.
                fragment.updateData(p1)
            }
        }
