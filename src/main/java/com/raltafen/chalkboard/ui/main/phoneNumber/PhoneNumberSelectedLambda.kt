/*
 * Callback for a chosen phone number. It casts the fragment's routerOne to VoicemailNavigator and
 * navigates to the greeting-name screen, passing the number string it receives.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import app.navigation2.VoicemailNavigator
import androidx.navigation.fragment.NavHostFragment

class PhoneNumberSelectedLambda(fragment: PhoneNumbersFragment) : (String) -> Unit {

    private val fragment: PhoneNumbersFragment

    init {
        this.fragment = fragment
    }

    override fun invoke(p1: String) {
        val frag = fragment
        (frag.routerOne as VoicemailNavigator).navigateToGreetingName(NavHostFragment.findNavController(frag), p1)
    }
}
