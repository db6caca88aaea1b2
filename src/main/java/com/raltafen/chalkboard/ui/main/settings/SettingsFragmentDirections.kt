/*
 * Exposes one navigation action from the settings home, the move to account deletion, as
 * NavDirections that carry no arguments.
 */
package com.raltafen.chalkboard.ui.main.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R

/**
 * Navigation actions from the settings home (SettingsFragment).
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsFragmentToDeleteAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_deleteAccount)
    }
}
