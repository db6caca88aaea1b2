package app.listeners

import android.view.View
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import app.chat.attachment.LabelViewHolder
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog

/**
 * 多个视图共用的点击监听器，根据 kind 对 target 执行对应的操作
 */
class LabelItemClickListener(@JvmField val kind : Int, @JvmField val target: Any) : View.OnClickListener {
    /**
     * The view argument is never read. Only kind picks the branch, and target must be the type
     * that branch casts to, or the cast throws ClassCastException. Any kind outside 0 to 28 falls
     * to the last branch.
     */
    override fun onClick(v: View?) {
        when(kind) {

            13 -> {
                val chatDetailFragment : ChatDetailFragment = target as ChatDetailFragment
                chatDetailFragment.startCall()
            }
            17 -> {
                val labelViewHolder : LabelViewHolder = target as LabelViewHolder
                labelViewHolder.callback.onScrollToBottom()
            }
            27 -> {
                val phoneNumberSettingsFragment : PhoneNumberSettingsFragment = target as PhoneNumberSettingsFragment
                // When pendingDetails holds no value, both nodeId and id are passed as empty
                // strings.
                phoneNumberSettingsFragment.phoneNumberManager.navigateToGreetingPicker(NavHostFragment.findNavController(phoneNumberSettingsFragment), phoneNumberSettingsFragment.phoneNumberSettingsViewModel.pendingDetails.value?.nodeId ?: "", phoneNumberSettingsFragment.phoneNumberSettingsViewModel.pendingDetails.value?.id ?: "")
            }
            18 -> {
                val viewerOptionsDialog : ViewerOptionsDialog = target as ViewerOptionsDialog
                val intent = Intent()
                // Only the fileName string is shared as plain text, not the file's contents. The
                // chooser is shown without a title.
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, viewerOptionsDialog.viewModel.fileName)
                intent.type = "text/plain"
                viewerOptionsDialog.startActivity(Intent.createChooser(intent, null))
                // d1 runs only after the chooser has been started.
                viewerOptionsDialog.dismiss()
            }
        }

    }
}
