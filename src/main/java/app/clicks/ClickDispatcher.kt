package app.clicks

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import app.ui.multiselect.HeaderFragment
import app.chatdetail.sendMessage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineStart
import com.raltafen.chalkboard.models.AttachmentState
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import app.chat.viewer.ImportToPhonebookCoroutine
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentSelectionDialog

// Shared click listener: caseIndex picks the action, target is the object it acts on
class ClickDispatcher(val caseIndex: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            3 -> NavHostFragment.findNavController(target as HeaderFragment<*, *>).popBackStack()
            6 -> {
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
            25 -> {
                val fragment = target as PhoneNumberSettingsFragment
                val manager = fragment.phoneNumberManager
                val navController = NavHostFragment.findNavController(fragment)
                manager.navigateToGreetingPlayback(navController, fragment.phoneNumberSettingsViewModel.currentPhoneNumber ?: "")
            }
            12 -> {
                val fragment = target as ChatDetailFragment
                NavHostFragment.findNavController(fragment)
                if (fragment.getChatAdapter().items.isEmpty()) {
                    val viewModel = fragment.viewModel
                    // Started undispatched: sendMessage reads the draft before the field is cleared just below.
                    viewModel.viewModelScope.launch(viewModel.dispatcher, CoroutineStart.UNDISPATCHED) { viewModel.sendMessage() }
                    fragment.binding?.messageInput?.setText("")
                    fragment.isAtBottom = true
                } else {
                    fragment.binding?.moreButton?.showLoadingWithText()
                    val adapter = fragment.getChatAdapter()
                    for (item in adapter.items) {
                        item.state = AttachmentState.LOADING
                    }
                    adapter.notifyDataSetChanged()
                    val viewModel = fragment.viewModel
                    val items = fragment.getChatAdapter().items
                    viewModel.uploadAttachments(items, fragment.binding?.messageInput?.text.toString())
                }
            }
            13 -> {
                val dialog = target as AttachmentSelectionDialog
                dialog.chatNavigatorLazy.value.openAttachments(NavHostFragment.findNavController(dialog))
            }
            17 -> {
                val dialog = target as ViewerOptionsDialog
                val viewModel = dialog.viewModel
                val customer = viewModel.customer
                if (customer == null) {
                    dialog.dismiss()
                } else {
                    viewModel.viewModelScope.launch { ImportToPhonebookCoroutine(customer, viewModel).run() }
                }
            }
        }
    }
}
