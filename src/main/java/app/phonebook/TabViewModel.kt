package app.phonebook

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class TabViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Key for the selected tab in savedStateHandle.
     */
    private val selectedTabKey = "selected_tab"
}
