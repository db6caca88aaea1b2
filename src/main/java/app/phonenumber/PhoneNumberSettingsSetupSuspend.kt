/*
 * Suspends until the settings view model's deleteNumber finishes, so it must be called from a
 * coroutine.
 */
package app.phonenumber

import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

internal class PhoneNumberSettingsSetupSuspend(private val fragment: PhoneNumberSettingsFragment) {

    suspend operator fun invoke() {
        fragment.phoneNumberSettingsViewModel.deleteNumber()
    }
}
