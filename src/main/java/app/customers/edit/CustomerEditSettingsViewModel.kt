package app.customers.edit

import androidx.lifecycle.e1_2
import app.preferences.PreferenceStore

/**
 * Holds the preference store and adds no members of its own.
 */
class CustomerEditSettingsViewModel(val settings: PreferenceStore) : e1_2()
