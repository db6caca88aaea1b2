/*
 * Exposes a SavedStateHandle together with the fixed "selected_tab" key that callers use with it.
 */
package app.phonebook

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class TabViewModel(
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val selectedTabKey = "selected_tab"

    fun getSelectedTabKey() = selectedTabKey
}
