/* The branches of app.clicks.AdapterItemClickListener whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into AdapterItemClickListener's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.AttachmentAdapter
import app.phonenumber.PhoneNumberAdapter
import app.navigation.UserListAdapter

private fun AdapterItemClickListener.pendingBranches() {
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
