package app.clicks

import android.view.View
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ListSizeExceedErrorDialog
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountErrorDialog
import androidx.navigation.fragment.NavHostFragment
import app.chat.attachment.TextMessageViewHolder
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

/**
 * Shared click listener; [kind] selects which screen action runs on [target].
 */
class DispatchingClickListener2(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    /**
     * The kind must match the runtime type of target, or the cast in its branch throws
     * ClassCastException. Any kind with no branch of its own, including 1 and negative values,
     * falls to the else branch and is cast to DeleteAccountErrorDialog.
     */
    override fun onClick(v: View) {
        when (kind) {
            10 -> {
                val dialog = target as SimpleConfirmDialogFragment
                NavHostFragment.findNavController(dialog).navigateUp()
            }
            9 -> {
                val dialog = target as ListSizeExceedErrorDialog
                dialog.dismiss()
            }
            11 -> {
                val d = target as PopUpMessageDialog
                d.service.handleSecondaryAction(d, d.viewModel.popUpViewModel)
            }
            17 -> {
                val f = target as ChatDetailFragment
                // Back is handled by the activity, so its back handling applies here too.
                f.requireActivity().onBackPressed()
            }
            21 -> {
                val viewHolder = target as TextMessageViewHolder
                viewHolder.callback.onScrollToBottom()
            }
        }
    }
}
