package app.clicks

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.ui.listeners.AttachmentAdapter
import app.phonenumber.PhoneNumberAdapter
import app.navigation.UserListAdapter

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
            0 -> {
                val speedAdapter = adapter as androidx.media3.ui.c_2.d_2
                val selectedIndex = speedAdapter.f
                val controlView = speedAdapter.`this$0`
                // Re-picking the already selected entry skips the call; the dialog is dismissed in
                // both cases.
                if (position != selectedIndex) {
                    androidx.media3.ui.c_2.b(controlView, speedAdapter.e[position])
                }
                controlView.I.dismiss()
            }
            1 -> {
                val attachmentAdapter = adapter as AttachmentAdapter
                val attachments = attachmentAdapter.attachments
                // Removal comes first, so the size passed below is the count after removal: with 3
                // attachments and position 1, the calls get 1 and 2.
                attachments.removeAt(position)
                attachmentAdapter.onAddClick.invoke()
                attachmentAdapter.n(position)
                attachmentAdapter.l(position, attachments.size)
            }
            2 -> {
                val phoneNumberAdapter = adapter as PhoneNumberAdapter
                val nodeId = phoneNumberAdapter.phoneNumbers[position].nodeId
                phoneNumberAdapter.onItemClick.invoke(nodeId)
            }
            else -> {
                val userListAdapter = adapter as UserListAdapter
                val userId = userListAdapter.users[position].id
                // A null id is passed on as an empty string, so the callback always receives a
                // non-null value.
                val id = userId ?: ""
                userListAdapter.onEmailClick.invoke(id)
            }
        }
    }
}
