package app.dialer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Holds the SavedStateHandle that the calls screen keeps its selected tab in.
 */
class SavedStateViewModel(
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
