package app.chat

import androidx.lifecycle.ViewModel

/**
 * A view model without any state.
 */
class EmptyViewModel : ViewModel()
