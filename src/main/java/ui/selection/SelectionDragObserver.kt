/*
 * Drives one selection handle, start or end, by writing handle type, position and accumulated drag
 * into the shared SelectionState. onDown and onDrag seed the handle position, and onDragUpdate
 * adds deltas and rebuilds the selection. onStop and onCancelSelection clear the handle. onDrag
 * must come before onDragUpdate, because it resets originOffset and totalDrag.
 */
package ui.selection

import androidx.compose.ui.geometry.Offset
import textfield.HandleType
import textfield.SelectionObserver

class SelectionDragObserver(
    val state: SelectionState,
    val isStartHandle: Boolean,
) : SelectionObserver {

    override fun onCancel() {}

    override fun onCancelSelection() {
        state.handleType = null
        state.handlePosition = null
    }

    override fun onDown() {
        state.handleType =
            if (isStartHandle) HandleType.SelectionStart else HandleType.SelectionEnd
        state.handlePosition = adjustHandlePosition(state.handleOffset(isStartHandle))
    }

    /**
     * The delta is ignored here: the drag is measured from the handle's adjusted current position,
     * and the layout holder stays disabled until onStop.
     */
    override fun onDrag(delta: Offset) {
        state.originOffset = adjustHandlePosition(state.handleOffset(isStartHandle))
        state.handlePosition = state.originOffset
        state.totalDrag = Offset.Zero
        state.handleType =
            if (isStartHandle) HandleType.SelectionStart else HandleType.SelectionEnd
        state.layoutHolder?.isEnabled = false
    }

    override fun onDragUpdate(delta: Offset) {
        // Deltas accumulate even when no layout is available, so the next update still lands
        // correctly. For example, origin (10,20) plus deltas (5,0) and (3,1) places the handle at
        // (18,21).
        state.totalDrag += delta
        state.layoutHolder?.current()?.value?.let { layout ->
            val isSelectionStart = isStartHandle
            // Update the dragged handle position
            state.handlePosition = state.originOffset + state.totalDrag

            // Calculate endpoints
            val start = if (isSelectionStart) {
                // Only the dragged end comes from the layout hit test; the other end keeps the
                // current selection, mapped to transformed offsets.
                layout.getOffsetForPosition(state.handlePosition!!)
            } else {
                state.offsetMapping.originalToTransformed(state.currentValue().selection.start)
            }

            val end = if (isSelectionStart) {
                state.offsetMapping.originalToTransformed(state.currentValue().selection.end)
            } else {
                layout.getOffsetForPosition(state.handlePosition!!)
            }

            // Update selection with computed start and end offsets
            state.updateSelection(
                value = state.currentValue(),
                startOffset = start,
                endOffset = end,
                isStartHandle = isSelectionStart,
                adjustment = SelectionAdjustment.None,
            )
        }
        state.layoutHolder?.isEnabled = false
    }

    override fun onStop() {
        state.handleType = null
        state.handlePosition = null
        state.layoutHolder?.isEnabled = true
        // The toolbar is shown only when a() returns 2, and a null toolbar counts as 0.
        if ((state.toolbar?.a() ?: 0) == 2) {
            state.showToolbar()
        }
    }
}
