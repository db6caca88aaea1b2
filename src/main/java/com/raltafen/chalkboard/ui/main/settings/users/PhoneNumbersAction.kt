/*
 * A callback with no arguments that goes to the phone-numbers screen through the fragment's
 * injected service, using the fragment's nav controller.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import androidx.navigation.fragment.findNavController

class PhoneNumbersAction(private val fragment: UserPhoneNumbersFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            injectedService.navigateToPhoneNumbers(fragment.findNavController())
        }
    }
}
