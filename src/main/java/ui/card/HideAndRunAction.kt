/*
 * Collapses the expanded state first, then runs the dismiss callback, in that order.
 */
package ui.card

import androidx.compose.runtime.MutableState

class HideAndRunAction(val expanded: MutableState<Boolean>, val onDismiss: () -> Unit): (() -> Unit) {
    override fun invoke() {
        expanded.value = false
        onDismiss()
    }
}
