/*
 * Handles a tap on an attachment row when kind is 1. It removes the item at the captured position,
 * runs the adapter's onAddClick callback and then notifies the RecyclerView.
 */
package app.clicks

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.ui.listeners.AttachmentAdapter

/**
 * Item click listener for a RecyclerView adapter row at [position]; [kind] selects the adapter's handler.
 */
class AdapterItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val attachmentAdapter = adapter as AttachmentAdapter
                val attachments = attachmentAdapter.items
                attachments.removeAt(position)
                attachmentAdapter.onAddClick.invoke()
                attachmentAdapter.notifyItemRemoved(position)
                // Marks every row from position onward as changed, because each later row moved up
                // by one. The count is the size after removal.
                attachmentAdapter.notifyItemRangeChanged(position, attachments.size)
            }
        }
    }
}
