/*
 * No-argument callback that opens the user list. It casts the fragment's sessionManager value to
 * UserNavigator and calls showUserList with the fragment's NavController and null.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import app.navigation2.UserNavigator
import androidx.navigation.fragment.NavHostFragment

class NavigateActionLambda(fragment: PhoneNumberUsersFragment) : () -> Unit {
    private val fragment: PhoneNumberUsersFragment

    init {
        this.fragment = fragment
    }
    override fun invoke() {
        val frag = fragment
        (frag.sessionManager.value as UserNavigator).showUserList(NavHostFragment.findNavController(frag), null)
    }

}
