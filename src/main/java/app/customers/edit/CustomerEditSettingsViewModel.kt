/*
 * Exposes a PreferenceStore as the public settings property of a ViewModel.
 */
package app.customers.edit

import androidx.lifecycle.ViewModel
import app.preferences.PreferenceStore

class CustomerEditSettingsViewModel(val settings: PreferenceStore) : ViewModel()
