/*
 * Routes a click on a RecyclerView row to the adapter it was built for, choosing the branch by an
 * integer view type fixed at construction. Type 0 runs the attachment option item's own action,
 * and type 1 passes the customer info item's id to its adapter. Any other value selects the
 * clicked position in a color icon adapter. The adapter and the position are both captured when
 * the listener is created.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.phonenumber2.ColorIconAdapter
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentOptionsAdapter

class AdapterItemClickListener : View.OnClickListener {
    private val viewType: Int // 0 for attachment, 1 for customer info, anything else for color icons
    private val position: Int
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>

    constructor(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, position: Int, viewType: Int) {
        this.viewType = viewType
        this.adapter = adapter
        this.position = position
    }

    /**
     * Fixes the type at 2, so clicks take the color icon branch.
     */
    constructor(position: Int, adapter: ColorIconAdapter) {
        this.viewType = 2
        this.position = position
        this.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                // These casts throw if the adapter does not match viewType.
                val attachmentAdapter = adapter as AttachmentOptionsAdapter
                val item = attachmentAdapter.items[position] as AttachmentOptionsAdapter.Item
                item.onClick()
            }
            1 -> {
                val customerAdapter = adapter as CustomerInfoAdapter
                val selectedId = (customerAdapter.items[position] as CustomerInfoAdapter.Item).id
                customerAdapter.onItemClick(selectedId)
            }
            else -> {
                val colorIconAdapter = adapter as ColorIconAdapter
                if (position != colorIconAdapter.selectedIndex) {
                    colorIconAdapter.setSelectedPosition(position)
                }
            }
        }
    }
}
