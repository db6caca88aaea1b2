package app.dialer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Keeps a SavedStateHandle privately and exposes no members.
 */
class SavedStateViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
